/*
 * Mother tongue visit event, named "MotherTongue_Visited", with af event name "mother_tongue" and
 * subtype "visited".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class MotherTongueVisited: AnalyticEvent() {
    override val eventName: String
        get() = "MotherTongue_Visited"
    override val afEventName: String?
        get() = "mother_tongue"
    override val afSubtype: String?
        get() = "visited"
}
