/*
 * Carries the reader's last text position as a single Long value.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class SaveBookReaderPositionDTO (
        val lastTextPosition : Long
)
