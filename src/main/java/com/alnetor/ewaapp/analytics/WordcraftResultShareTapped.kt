/*
 * Reports a share tap in the Wordcraft result step, carrying only the game id and no user level.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultShareTapped(
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Result_ShareTapped"

    override val afEventName: String
        get() = "wordcraft_result"

    override val afSubtype: String
        get() = "shareTapped"

    /**
     * mutableMapOf builds a new mutable map on each call, typed here as Map<String, Any>, with the
     * id under content_id.
     */
    override fun params(): Map<String, Any> = mutableMapOf(
        "content_id" to gameId
    )
}
