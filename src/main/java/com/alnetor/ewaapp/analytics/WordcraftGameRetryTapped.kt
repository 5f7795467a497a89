/*
 * Analytics event for a Wordcraft game retry tap; it sends the user level and sends the game id
 * under the content_id key.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameRetryTapped(private val userLevel: String, private val gameId: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_RetryTapped"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "retryTapped"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel, "content_id" to gameId)
    }
}
