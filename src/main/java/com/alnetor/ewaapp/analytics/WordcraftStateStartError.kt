/*
 * Reports the Wordcraft start-error state. Unlike the start event, it carries a game id as well as
 * the user level.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateStartError(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_StartError"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "startError"

    /**
     * The game id goes out under content_id, next to user_level, in a new map built on each call.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
