/*
 * Holds one test run's state: saveSelectedWords loads variants for the chosen words and resets
 * items and answers, after which getTestItem, applyAnswer and getProgress step through the items
 * and getResult sends every stored answer to the repository.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Collections

class VocabularyTestInteractor(
    private val repository: VocabularyTestRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase
) {
    private val testItems = Collections.synchronizedList(mutableListOf<TestItem>())
    private val answers = Collections.synchronizedMap(mutableMapOf<String, TestAnswer>())

    fun createVocabularyTest(): Single<List<TestWord>> {
        return repository.loadVocabularyTestWords()
    }

    fun saveSelectedWords(selectedWords: List<TestWord>): Completable {
        return repository.loadVariantsForWords(
            remoteConfigUseCase.config().vocabularyTestCoverageKey,
            selectedWords.map { it.wordId })
            .map {
                // Runs only when loading the variants succeeds, so a failed load leaves earlier
                // items and answers in place.
                answers.clear()
                testItems.clear()
                testItems.addAll(it)
            }.toCompletable()
    }

    fun getTestItem(): TestItem? {
        return synchronized(testItems) {
            // First item without an answer, or null once every item is answered.
            testItems.firstOrNull { !answers.contains(it.word.wordId) }
        }
    }

    fun getProgress(): Float {
        return try {
            // For example, 3 answers over 12 items gives 0.25.
            answers.size.toFloat() / this.testItems.size.toFloat()
        } catch (t: Throwable) {
            0f
        }
    }

    fun applyAnswer(answer: TestAnswer) {
        // A second answer for the same wordId replaces the first.
        answers.put(answer.wordId, answer)
    }

    fun getResult(): Single<TestResult> {
        return repository.applyAnswers(answers.values.toList())
    }

}
