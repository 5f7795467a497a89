/*
 * Bundles book content and plain text with a total length and optional audio.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class BookContentDTO(
    val content: ContentDTO,
    val text: String,
    val totalLength: Long,
    val audio: AudioBookDTO?
)
