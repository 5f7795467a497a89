/*
 * Event for an ad that failed, reporting source page, error code, error domain and ad type, all as
 * strings.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AdsAdFailed(
    private val sourcePage: String,
    private val errorCode: String,
    private val errorDomain: String,
    private val adsType: String
) : AnalyticEvent() {

    override val eventName: String = "Ads_AdFailed"

    override val afEventName: String = "ads"

    override val afSubtype: String = "adFailed"

    /**
     * Every key is always present, unlike the banner events that drop null values.
     */
    override fun params(): Map<String, String> =
        mapOf(
            "source_page" to sourcePage,
            "error_code" to errorCode,
            "error_domain" to errorDomain,
            "ads_type" to adsType
        )
}
