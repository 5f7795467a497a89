/*
 * Marks one span by start, end and length, each a Long.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class BookWordPositionDTO(
    val length: Long,
    val start: Long,
    val end: Long
)
