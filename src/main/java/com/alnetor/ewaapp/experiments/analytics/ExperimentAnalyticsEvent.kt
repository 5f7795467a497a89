/*
 * Describes an analytics event that reports an experiment's state, with a fixed alternate event
 * name and a parameter map built from the experiment fields.
 */
package com.alnetor.ewaapp.experiments.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.empty

data class ExperimentAnalyticsEvent(
    val experimentType: String,
    val experimentSubtype: String?,
    val experimentId: String,
    val experimentActive: Boolean,
    val experimentOptionId: String?,
    val experimentIgnoreReason: String?,
) : AnalyticEvent() {

    override val eventName: String = String.empty
    override val afEventName: String? = "firebase_experiment_id"
    override val afSubtype: String? = experimentSubtype

    /**
     * The three required fields are always put into the map.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("type", experimentType)
        put("firebase_experiment_id", experimentId)
        put("experiment_active", experimentActive)
        // Optional fields are added only when they are non-null. A null option id or ignore reason
        // leaves its key out instead of placing null in a Map<String, Any>.
        experimentOptionId?.let {
            put("firebase_option_id", it)
        }
        experimentIgnoreReason?.let {
            put("experiment_state_reason", it)
        }
    }
}
