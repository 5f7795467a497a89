/*
 * Defines the AudioBook_Visited analytic event; its afSubtype visited matches BookReaderVisited's,
 * so of the af fields only afEventName, audio_book versus book_reader, tells them apart, and
 * params() carries the two content strings.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookVisited(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Visited"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "visited"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
