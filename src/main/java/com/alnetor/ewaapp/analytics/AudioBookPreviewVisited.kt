/*
 * Defines the AudioBook_PreviewVisited analytic event under afEventName audio_book; params()
 * builds a fresh map on each call holding contentType and contentId under content_type and
 * content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPreviewVisited(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {
    override val eventName = "AudioBook_PreviewVisited"
    override val afEventName = "audio_book"
    override val afSubtype = "previewVisited"

    override fun params(): Map<String, String> =
        mapOf(
            Pair("content_type", contentType),
            Pair("content_id", contentId)
        )

}
