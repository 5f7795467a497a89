/*
 * Holds one word entry with its meanings, transcription, status and optional positions.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class BookWordDTO(
    val _id: String,
    val origin: String?,
    val audio: Audio?,
    val transcription: String,
    val meanings: List<String>,
    val positions: List<BookWordPositionDTO>?,
    val status: String
)
