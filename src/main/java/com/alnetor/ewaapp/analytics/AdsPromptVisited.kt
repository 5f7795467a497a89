/*
 * Builds the Ads_PromptVisited event under the "ads" group name; its only parameter is the source
 * page passed in.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsPromptVisited(
        private val sourcePage: String
) : AnalyticEvent() {
    override val eventName: String
        get() = "Ads_PromptVisited"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "promptVisited"

    override fun params(): Map<String, String> {
        return mapOf("source_page" to sourcePage)
    }
}
