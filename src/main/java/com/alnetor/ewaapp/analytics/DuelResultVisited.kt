/*
 * Describes a visit to the duel results screen. It reports the duel id, the bot-game flag and a
 * result string under the duels_results af event name and the subtype visited.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelResultVisited(
    private val duelId: String,
    private val isBotGame: Boolean,
    private val result: String
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * All three keys are always present because each constructor value is non-null. The result
     * string is sent exactly as the caller passes it.
     */
    override fun params(): Map<String, Any> =
        mapOf(
            KEY_CONTENT_ID to duelId,
            KEY_IS_BOT to isBotGame,
            KEY_RESULT to result
        )

    private companion object {
        const val EVENT_NAME = "Duels_Results_Visited"
        const val AF_EVENT_NAME = "duels_results"
        const val AF_SUB_TYPE = "visited"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_IS_BOT = "is_bot_game"
        const val KEY_RESULT = "result"
    }
}
