/*
 * Builds the Ads_PromptWatchAdTapped event under the "ads" group name; its only parameter is the
 * source page passed in.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsPromptWatchAdTapped(private val sourcePage: String) : AnalyticEvent() {

    override val eventName: String
        get() = "Ads_PromptWatchAdTapped"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "promptWatchAdTapped"

    override fun params(): Map<String, String> {
        return mapOf("source_page" to sourcePage)
    }
}
