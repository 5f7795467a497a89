/*
 * Describes a book's audio as blob and playlist urls plus a duration.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class AudioBookDTO(
    val audioBlobUrl: String,
    val playlistUrl: String,
    val duration: Long,
)
