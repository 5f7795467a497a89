/*
 * Analytics event for a retry tap after a Wordcraft game error; it sends the user level and sends
 * the game id as content_id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameRetryOnErrorTapped(private val userLevel: String, private val gameId: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_RetryOnErrorTapped"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "retryOnErrorTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "content_id" to gameId)
    }
}
