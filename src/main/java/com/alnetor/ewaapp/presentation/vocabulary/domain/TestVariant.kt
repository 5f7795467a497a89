/*
 * One answer option: a translation tied to the word id it belongs to.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

data class TestVariant(val wordId: String, val translation : String)
