/*
 * Describes a visit to the duel challenge screen, using the same af event name as the other
 * challenge events and the subtype visited.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelChallengeVisited(
    private val duelId: String,
    private val isBotGame: Boolean
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * Uses the same keys as the answer and back events, so all three have one parameter shape.
     */
    override fun params(): Map<String, Any> =
        mapOf(
            KEY_CONTENT_ID to duelId,
            KEY_IS_BOT to isBotGame
        )

    private companion object {
        const val EVENT_NAME = "Duels_Challenge_Visited"
        const val AF_EVENT_NAME = "duels_challenge"
        const val AF_SUB_TYPE = "visited"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_IS_BOT = "is_bot_game"
    }
}
