/*
 * Reports a visit to the Wordcraft wrong-combination step. Its subtype "visited" also appears in
 * the result and retry visit events.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftWrongCombinationVisited(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_WrongCombination_Visited"

    override val afEventName: String
        get() = "wordcraft_wrong_combination"

    override val afSubtype: String
        get() = "visited"

    /**
     * Like the close tap event, it sends user_level and content_id, built into a new map on each
     * call.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
