/*
 * Builds the Ads_DidShowSubscriptions event, whose params always hold exactly the source page and
 * ad type, with no optional ad unit fields.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsDidShowSubscriptions(private val sourcePage: String, private val adsType: String) : AnalyticEvent() {

    override val eventName: String
        get() = "Ads_DidShowSubscriptions"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "didShowSubscriptions"

    override fun params(): Map<String, String> {
        return mapOf(
                "source_page" to sourcePage,
                "ads_type" to adsType
        )
    }
}
