/*
 * Reports an OK tap in the Wordcraft retry step, with the same two string parameters as the cancel
 * tap and visit events.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftRetryOkTapped(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Retry_OkTapped"

    override val afEventName: String
        get() = "wordcraft_retry"

    override val afSubtype: String
        get() = "okTapped"

    /**
     * gameId goes out under content_id, and a new read-only map is built on each call.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
