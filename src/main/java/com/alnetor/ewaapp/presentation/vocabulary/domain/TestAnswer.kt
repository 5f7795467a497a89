/*
 * Records whether the user knew one word, keyed by its wordId.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestAnswer(val wordId: String, val known: Boolean)
