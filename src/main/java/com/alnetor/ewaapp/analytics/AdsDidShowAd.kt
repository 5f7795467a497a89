/*
 * Builds the Ads_DidShowAd event; params() always sends the source page and ad type, and adds the
 * ad unit response identifier and network class only when they are non-null.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsDidShowAd(
    private val sourcePage: String, private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?
) : AnalyticEvent() {

    override val eventName: String
        get() = "Ads_DidShowAd"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "didShowAd"

    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>(
            "source_page" to sourcePage,
            "ads_type" to adsType
        )

        // Null values are left out rather than sent, so the map holds two, three or four keys.
        adUnitResponseIdentifier?.let {
            params["ad_unit_response_identifier"] = it
        }
        adUnitNetworkClass?.let {
            params["ad_unit_network_class"] = it
        }

        return params
    }
}
