/*
 * Wraps a single nullable audio url that defaults to null.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

data class Audio(
    val url: String? = null
)
