/*
 * Defines the AudioBook_Resume_HeadphonesConnected analytic event; each getter returns a fixed
 * literal on every call, and params() maps contentType to content_type and contentId to
 * content_id, keeping that insertion order.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookResumeHeadphonesConnected(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Resume_HeadphonesConnected"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "resume_HeadphonesConnected"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
