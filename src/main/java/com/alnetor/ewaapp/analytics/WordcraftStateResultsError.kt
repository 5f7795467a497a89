/*
 * Reports the Wordcraft results-error state. Its parameters are the same as those of the results
 * event, and only the names and subtype differ.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftStateResultsError(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_State_ResultsError"

    override val afEventName: String
        get() = "wordcraft_state"

    override val afSubtype: String
        get() = "resultsError"

    /**
     * User level and game id are sent under user_level and content_id with no added error detail.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
