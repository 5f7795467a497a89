/*
 * Event for a loaded banner, with the response identifier and network class when known.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsBannerLoaded(
    private val sourcePage: String,
    private val adUnitResponseIdentifier: String?,
    private val adUnitNetworkClass: String?
) : AnalyticEvent() {

    override val eventName: String = "Ads_BannerLoaded"

    override val afEventName: String = "ads"

    override val afSubtype: String = "bannerLoaded"

    /**
     * Keys whose value is null are omitted rather than sent empty; with both null, only
     * source_page remains.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("source_page", sourcePage)
        adUnitResponseIdentifier?.let { put("ad_unit_response_identifier", it) }
        adUnitNetworkClass?.let { put("ad_unit_network_class", it) }
    }
}
