/*
 * Describes the cancel tap on the duel search screen. It takes no arguments and relies on the
 * AnalyticEvent default for params.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelSearchCancelTapped : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    private companion object {
        const val EVENT_NAME = "Duels_Search_CancelTapped"
        const val AF_EVENT_NAME = "duels_search"
        const val AF_SUB_TYPE = "cancelTapped"
    }
}
