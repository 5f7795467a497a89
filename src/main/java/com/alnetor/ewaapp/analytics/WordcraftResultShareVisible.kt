/*
 * Reports that sharing became visible in the Wordcraft result step; like the share tap event, it
 * sends no user level.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class WordcraftResultShareVisible(
    private val gameId: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Wordcraft_Result_ShareVisible"

    override val afEventName: String
        get() = "wordcraft_result"

    override val afSubtype: String
        get() = "shareVisible"

    /**
     * A new map is built on each call, and the game id goes out under the content_id key.
     */
    override fun params(): Map<String, Any> = mutableMapOf(
        "content_id" to gameId
    )
}
