/*
 * Builds the Ads_PromptCloseTapped event under the "ads" group name; its only parameter is the
 * source page passed in.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsPromptCloseTapped(private val sourcePage: String) : AnalyticEvent() {

    override val eventName: String
        get() = "Ads_PromptCloseTapped"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "PromptCloseTapped"

    override fun params(): Map<String, String> {
        return mapOf("source_page" to sourcePage)
    }
}
