/*
 * Event for a failed banner, with an optional numeric error code and an optional error domain.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsBannerFailed(
    private val sourcePage: String,
    private val errorCode: Int? = null,
    private val errorDomain: String? = null
) : AnalyticEvent() {

    override val eventName: String = "Ads_BannerFailed"

    override val afEventName: String = "ads"

    override val afSubtype: String = "bannerFailed"

    /**
     * Null values are left out, so AdsBannerFailed("home") gives only source_page.
     */
    override fun params(): Map<String, Any> = buildMap {
        put("source_page", sourcePage)
        // The code stays an Int, which is why params are typed Any.
        errorCode?.let { put("error_code", it) }
        errorDomain?.let { put("error_domain", it) }
    }
}
