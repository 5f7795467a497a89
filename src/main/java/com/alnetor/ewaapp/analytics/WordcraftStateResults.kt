/*
 * Reports the Wordcraft results state under afEventName "wordcraft_state" with subtype "results",
 * carrying the user level and game id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateResults(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_Results"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "results"

    /**
     * A new map is built on each call, and the game id is keyed content_id as in the other state
     * events.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
