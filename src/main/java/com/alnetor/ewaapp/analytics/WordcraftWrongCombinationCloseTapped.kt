/*
 * Reports a close tap in the Wordcraft wrong-combination step. It shares afEventName
 * "wordcraft_wrong_combination" with the matching visit event and differs only by afSubtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftWrongCombinationCloseTapped(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_WrongCombination_CloseTapped"

    override val afEventName: String
        get() = "wordcraft_wrong_combination"

    override val afSubtype: String
        get() = "closeTapped"

    /**
     * Both values are sent as given, under the user_level and content_id keys, in a new read-only
     * map.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
