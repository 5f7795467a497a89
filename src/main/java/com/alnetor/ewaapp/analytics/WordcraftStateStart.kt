/*
 * Reports the start of a Wordcraft game. It is the only wordcraft_state event that carries no
 * content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateStart(
    private val userLevel: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_Start"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "start"

    /**
     * Only the user level is sent, in a new single-entry map built on each call.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel
    )
}
