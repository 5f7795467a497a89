/*
 * Defines the analytic event named AudioBook_Pause_HeadphonesDisconnected as an AnalyticEvent:
 * three getters return fixed name strings, and params() returns the two constructor strings under
 * content_type and content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPauseHeadphonesDisconnected(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Pause_HeadphonesDisconnected"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "pause_HeadphonesDisconnected"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
