/*
 * Mother tongue success event, named "MotherTongue_Success", with af event name "mother_tongue"
 * and subtype "success".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class MotherTongueSuccess : AnalyticEvent() {
    override val eventName: String
        get() = "MotherTongue_Success"
    override val afEventName: String?
        get() = "mother_tongue"
    override val afSubtype: String?
        get() = "success"
}
