/*
 * Pairs a word with answer variants; a chosen variant counts as known only if its wordId matches.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestItem(val word: TestWord, val variants: List<TestVariant>) {
    fun checkAnswerVariant(variant: TestVariant): TestAnswer {
        return TestAnswer(wordId = word.wordId, known = word.wordId == variant.wordId)
    }
}
