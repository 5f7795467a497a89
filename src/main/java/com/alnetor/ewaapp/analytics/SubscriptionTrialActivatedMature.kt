/*
 * Analytics event for trial activation that carries source page, product and trial length, and
 * leaves the subtype empty.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionTrialActivatedMature(private val sourcePage: String,
                                       private val product: String,
                                       private val trialDays: Int): AnalyticEvent() {
    override val eventName = "ActivatedTrialSubscription_Mature"
    override val afEventName = eventName
    override val afSubtype = ""

    override fun params(): Map<String, String> {
        // The trial length is turned into a string, so 14 days is sent as "14".
        return mapOf("source_page" to sourcePage,
                     "af_content" to product,
                     "trial_days" to trialDays.toString())
    }
}
