/*
 * Describes a visit to the duel start screen. It takes no arguments and uses the same af event
 * name as the play tap, with the subtype visited.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DuelVisited : AnalyticEvent() {
    override val eventName = EVENT_NAME
    override val afEventName = AF_EVENT_NAME
    override val afSubtype = AF_SUB_TYPE

    private companion object {
        const val EVENT_NAME = "Duels_Start_Visited"
        const val AF_EVENT_NAME = "duels_start"
        const val AF_SUB_TYPE = "visited"
    }
}
