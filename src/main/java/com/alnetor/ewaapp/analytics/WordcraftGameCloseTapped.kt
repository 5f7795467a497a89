/*
 * Analytics event for closing a Wordcraft game; it always sends the user level.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameCloseTapped(private val userLevel: String, private val gameId: String? = null) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_CloseTapped"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "closeTapped"

    override fun params(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("user_level", userLevel)
            // content_id is added only when a game id is passed, because the game id defaults to
            // null.
            gameId?.let { put("content_id", gameId) }
        }
    }
}
