/*
 * Analytics event for a Wordcraft hint tap; it sends the user level and sends the game id under
 * the content_id key.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameHintTapped(private val userLevel: String, private val gameId: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_HintTapped"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "hintTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "content_id" to gameId)
    }
}
