/*
 * Reports the choice of a mother tongue, sending the chosen code as the single languageCode
 * parameter; an empty code is sent unchanged.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class MotherTongueSelect(private val languageCode: String) : AnalyticEvent() {
    override val eventName: String
        get() = "MotherTongue_Select"
    override val afEventName: String?
        get() = "mother_tongue"
    override val afSubtype: String?
        get() = "select"

    override fun params(): Map<String, Any> {
        return mapOf(
            "languageCode" to languageCode
        )
    }
}
