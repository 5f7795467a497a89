/*
 * One item of that request: an action string paired with the words it applies to.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class AddWordToLearnRequestItemDTO(
    val action: String,
    val words: List<String>,
)
