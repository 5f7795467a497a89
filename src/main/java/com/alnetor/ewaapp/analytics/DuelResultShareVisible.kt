/*
 * Describes the share option becoming visible on the duel results screen. It carries only an
 * optional duel id, like the share-tap event.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelResultShareVisible(
    private val duelId: String?
) : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    /**
     * With duelId "abc" the map is {content_id=abc}; with null it is empty.
     */
    override fun params(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            duelId?.let { set(KEY_CONTENT_ID, it) }
        }

    private companion object {
        const val EVENT_NAME = "Duels_Results_ShareVisible"
        const val AF_EVENT_NAME = "duels_results"
        const val AF_SUB_TYPE = "shareVisible"
        const val KEY_CONTENT_ID = "content_id"
    }
}
