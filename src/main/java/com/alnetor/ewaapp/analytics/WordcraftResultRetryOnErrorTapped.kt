/*
 * Reports a tap on retry after an error in the Wordcraft result step as an AnalyticEvent, with
 * fixed event names and two string parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultRetryOnErrorTapped(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Result_RetryOnErrorTapped"

    override val afEventName: String
        get() = "wordcraft_result"

    override val afSubtype: String
        get() = "retryOnErrorTapped"

    /**
     * A new read-only map is built on each call, and gameId is sent under the content_id key
     * rather than under its own name.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
