/*
 * Audiobook value of book id, playlist URI and duration; createEmpty builds a blank-id
 * placeholder.
 */
package com.alnetor.ewaapp.audiobook.domain.model

import java.net.URI

data class Audiobook (
    val bookId: String,
    val playlistUrl: URI,
    val duration: Long = 0L
){
    companion object {
        fun createEmpty(): Audiobook =
            Audiobook("", URI(""), 0L)
    }
}
