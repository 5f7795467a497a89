/*
 * Defines the AudioBook_Pause_InterruptionBegan analytic event: its overrides supply constant
 * names from the three getters and a two-entry map from params(), keyed content_type then
 * content_id in insertion order.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AudioBookPauseInterruptionBegan(
    private val contentType: String,
    private val contentId: String
) : AnalyticEvent() {

    override val eventName: String
        get() = "AudioBook_Pause_InterruptionBegan"
    override val afEventName: String
        get() = "audio_book"
    override val afSubtype: String
        get() = "pause_InterruptionBegan"

    override fun params(): Map<String, String> {
        return mapOf(
            "content_type" to contentType,
            "content_id" to contentId
        )
    }
}
