/*
 * Event for a disabled ad, with source page and ad type as parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsAdDisabled(
    private val sourcePage: String,
    private val adsType: String
) : AnalyticEvent() {

    override val eventName: String = "Ads_AdDisabled"

    override val afEventName: String = "ads"

    /**
     * Shares afEventName with the other ad events; afSubtype tells them apart.
     */
    override val afSubtype: String = "adDisabled"

    override fun params(): Map<String, String> = mapOf(
        "source_page" to sourcePage,
        "ads_type" to adsType
    )
}
