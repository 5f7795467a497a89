/*
 * Defines the BookReader_AudioTapped event; its constructor takes contentId before contentType,
 * the reverse of the AudioBook events, so positional callers must keep that order.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class BookReaderAudioTapped(
    private val contentId: String,
    private val contentType: String
) : AnalyticEvent() {
    override val eventName = "BookReader_AudioTapped"
    override val afEventName = "book_reader"
    override val afSubtype = "audioTapped"

    override fun params(): Map<String, String> =
        mapOf(
            Pair("content_id", contentId),
            Pair("content_type", contentType)
        )
}
