/*
 * Analytics event for trial activation that reuses its event name as the secondary name and leaves
 * the subtype empty.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionTrialActivated(private val sourcePage: String,
                                 private val product: String,
                                 private val trialDays: Int,
                                 private val nativeLanguage: String): AnalyticEvent() {
    override val eventName = "ActivatedTrialSubscription"
    override val afEventName = eventName
    override val afSubtype = ""

    override fun params(): Map<String, String> {
        // Every value is a string here, so trialDays 7 is sent as "7".
        return mapOf("source_page" to sourcePage,
                     "af_content" to product,
                     "trial_days" to trialDays.toString(),
                     "nativeLanguage" to nativeLanguage)
    }
}
