/*
 * Defines the AudioBook_PlayError analytic event with afSubtype playError; it carries no error
 * detail, only the two content strings, which params() maps to content_type and content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPlayError(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_PlayError"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "playError"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }

}
