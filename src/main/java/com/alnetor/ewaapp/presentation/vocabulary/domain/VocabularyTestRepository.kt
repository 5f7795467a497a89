/*
 * Loads test words, builds items for chosen word ids at a coverage value, and turns answers into a
 * result.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

import io.reactivex.Single

interface VocabularyTestRepository {
    fun loadVocabularyTestWords(): Single<List<TestWord>>
    fun loadVariantsForWords(
        coverage: Float = 0.0f,
        wordsIds: List<String>
    ): Single<List<TestItem>>

    fun applyAnswers(answers: List<TestAnswer>): Single<TestResult>
}
