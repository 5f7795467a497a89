/*
 * Event for a granted ad reward, carrying source page and ad type plus optional ad unit details.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsDidReceiveReward(
    private val sourcePage: String,
    private val adsType: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?
) : AnalyticEvent() {

    override val eventName: String = "Ads_DidReceiveReward"

    override val afEventName: String = "ads"

    override val afSubtype: String = "didReceiveReward"

    /**
     * source_page and ads_type are always present; the two ad unit keys appear only when their
     * values are non-null.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("source_page", sourcePage)
        put("ads_type", adsType)
        adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it) }
        adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
    }
}
