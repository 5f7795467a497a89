/*
 * Defines the AudioBook_Stop analytic event with afSubtype stop; params() returns content_type and
 * content_id taken verbatim from the constructor, so empty strings pass through unchanged.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookStop(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Stop"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "stop"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
