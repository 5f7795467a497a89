/*
 * Reports the end of a Wordcraft game with the user level, the game id and an integer score.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateEnd(
    private val userLevel: String,
    private val gameId: String,
    private val gameScore: Int
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_End"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "end"

    /**
     * The Int score is boxed into a Map<String, Any> rather than turned into text, so a score of
     * 12 is sent as the Int 12 and not the string "12".
     */
    override fun params(): Map<String, Any> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId,
        "game_score" to gameScore
    )
}
