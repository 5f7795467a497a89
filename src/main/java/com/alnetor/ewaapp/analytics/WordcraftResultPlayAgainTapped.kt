/*
 * Analytics event for a replay from the Wordcraft result screen; it sends user level and
 * content_id under the wordcraft_result group, not wordcraft_game.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultPlayAgainTapped(private val userLevel: String, private val gameId: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Result_PlayAgainTapped"
    override val afEventName = "wordcraft_result"
    override val afSubtype = "playAgainTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "content_id" to gameId)
    }
}
