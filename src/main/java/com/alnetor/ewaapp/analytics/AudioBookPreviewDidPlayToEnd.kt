/*
 * Defines the AudioBook_PreviewDidPlayToEnd analytic event; its names are stored overrides rather
 * than getters, and params() returns a read-only map of the two content strings under content_type
 * and content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPreviewDidPlayToEnd(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {
    override val eventName = "AudioBook_PreviewDidPlayToEnd"
    override val afEventName = "audio_book"
    override val afSubtype = "previewDidPlayToEnd"

    override fun params(): Map<String, String> =
        mapOf(
            Pair("content_type", contentType),
            Pair("content_id", contentId)
        )

}
