/*
 * Analytics event for a Wordcraft game visit; its only parameter is the user level.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftGameVisited(private val userLevel: String) : AnalyticEvent() {
    override val eventName = "Wordcraft_Game_Visited"
    override val afEventName = "wordcraft_game"
    override val afSubtype = "visited"

    override fun params(): Map<String, String> {
        return mapOf("user_level" to userLevel)
    }
}
