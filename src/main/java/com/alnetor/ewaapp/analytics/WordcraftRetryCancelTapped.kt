/*
 * Reports a cancel tap in the Wordcraft retry step. It shares afEventName "wordcraft_retry" with
 * the OK tap and visit events, and only afSubtype separates them.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftRetryCancelTapped(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Retry_CancelTapped"

    override val afEventName: String
        get() = "wordcraft_retry"

    override val afSubtype: String
        get() = "cancelTapped"

    /**
     * A new map is built on each call, mapping user level to user_level and game id to content_id.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
