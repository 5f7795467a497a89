/*
 * Builds the Ads_DidShowContent event; params() always sends the source page and ad type, and adds
 * the ad unit response identifier and network class only when they are non-null.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsDidShowContent(
    private val sourcePage: String, private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?) : AnalyticEvent() {

    override val eventName: String
        get() = "Ads_DidShowContent"

    override val afEventName: String
        get() = "ads"

    override val afSubtype: String
        get() = "didShowContent"

    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>(
            "source_page" to sourcePage,
            "ads_type" to adsType
        )

        // Each optional value is added only when present, so a null identifier and a known network
        // class give three keys.
        adUnitResponseIdentifier?.let {
            params["ad_unit_response_identifier"] = it
        }
        adUnitNetworkClass?.let {
            params["ad_unit_network_class"] = it
        }

        return params
    }
}
