/*
 * Reports a visit to the Wordcraft result step. The retry and wrong-combination visit events also
 * use the afSubtype "visited", so only the pair of afEventName and subtype tells the three apart.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultVisited(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Result_Visited"

    override val afEventName: String
        get() = "wordcraft_result"

    override val afSubtype: String
        get() = "visited"

    /**
     * The same two keys, user_level and content_id, appear in every result event that carries a
     * user level.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
