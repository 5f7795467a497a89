/*
 * Reports a stop-playing tap in the Wordcraft result step. All five result events share
 * afEventName "wordcraft_result" and differ only in their afSubtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultStopPlayingTapped(
    private val userLevel: String,
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Result_StopPlayingTapped"

    override val afEventName: String
        get() = "wordcraft_result"

    override val afSubtype: String
        get() = "stopPlayingTapped"

    /**
     * User level and game id are sent as user_level and content_id, in a new map built on each
     * call.
     */
    override fun params(): Map<String, String> = mapOf(
        "user_level" to userLevel,
        "content_id" to gameId
    )
}
