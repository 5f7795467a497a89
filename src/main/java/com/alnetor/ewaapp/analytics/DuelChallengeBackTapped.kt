/*
 * Describes the back-tapped event on the duel challenge screen. It shares its af event name with
 * the other challenge events and is told apart from them by its af subtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelChallengeBackTapped(
    private val duelId: String,
    private val isBotGame: Boolean
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * Always yields content_id and is_bot_game, and the flag keeps its Boolean type.
     */
    override fun params(): Map<String, Any> =
        mapOf(
            KEY_CONTENT_ID to duelId,
            KEY_IS_BOT to isBotGame
        )

    private companion object {
        const val EVENT_NAME = "Duels_Challenge_BackTapped"
        const val AF_EVENT_NAME = "duels_challenge"
        const val AF_SUB_TYPE = "backTapped"
        const val KEY_CONTENT_ID = "content_id"
        const val KEY_IS_BOT = "is_bot_game"
    }
}
