/*
 * Defines the AudioBook_Resume_ByWord analytic event, which shares afEventName audio_book with the
 * other audiobook events and is told apart by afSubtype resume_ByWord; params() returns the two
 * content strings unchanged.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookResumeByWord(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Resume_ByWord"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "resume_ByWord"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
