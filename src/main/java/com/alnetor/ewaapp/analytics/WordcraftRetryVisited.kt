/*
 * Reports a visit to the Wordcraft retry step. Its afSubtype "visited" matches the other visit
 * events, so afEventName "wordcraft_retry" is what sets it apart.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftRetryVisited(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Retry_Visited"

    override val afEventName: String
        get() = "wordcraft_retry"

    override val afSubtype: String
        get() = "visited"

    /**
     * Both values are passed on as given, under the user_level and content_id keys.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
