/*
 * Event sent when an ad starts loading; its only parameter is the source page.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsAdStartLoading(
    private val sourcePage: String
) : AnalyticEvent() {
    override val eventName: String = "Ads_AdStartLoading"

    override val afEventName: String = "ads"

    override val afSubtype: String = "adStartLoading"

    override fun params(): Map<String, String> = mapOf(
        "source_page" to sourcePage
    )
}
