/*
 * Describes the share tap on the duel results screen. Unlike the other results events, it carries
 * only an optional duel id.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelResultShareTapped(
    private val duelId: String?
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * The key is set only when the id is present, so a null duel id gives an empty map rather than
     * a null entry.
     */
    override fun params(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            duelId?.let { set(KEY_CONTENT_ID, it) }
        }

    private companion object {
        const val EVENT_NAME = "Duels_Results_ShareTapped"
        const val AF_EVENT_NAME = "duels_results"
        const val AF_SUB_TYPE = "shareTapped"
        const val KEY_CONTENT_ID = "content_id"
    }
}
