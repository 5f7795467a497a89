/*
 * Turns ad-flow callbacks into analytics events. Each method builds one event object from its
 * arguments and hands it to the injected EventsLogger, and no state is kept between calls. Prompt
 * events carry only the source page. Loading, failure, disable and display events also carry the
 * ad type and, where given, error details or network parameters.
 */
package com.alnetor.ewaapp.utils

import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.analytics.AdsAdDisabled
import com.alnetor.ewaapp.analytics.AdsAdFailed
import com.alnetor.ewaapp.analytics.AdsAdStartLoading
import com.alnetor.ewaapp.analytics.AdsDidReceiveReward
import com.alnetor.ewaapp.analytics.AdsDidShowAd
import com.alnetor.ewaapp.analytics.AdsDidShowContent
import com.alnetor.ewaapp.analytics.AdsDidShowSubscriptions
import com.alnetor.ewaapp.analytics.AdsPromptCloseTapped
import com.alnetor.ewaapp.analytics.AdsPromptPurchaseTapped
import com.alnetor.ewaapp.analytics.AdsPromptVisited
import com.alnetor.ewaapp.analytics.AdsPromptWatchAdTapped
import com.alnetor.ewaapp.analytics.EventsLogger
import javax.inject.Inject

class AdAnalyticsEventHelper @Inject constructor(
    private val eventsLogger: EventsLogger,
) {

    fun adsPromptVisited(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptVisited(sourcePage))
    }

    fun adsPromptWatchAdTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptWatchAdTapped(sourcePage))
    }

    fun adsPromptPurchaseTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptPurchaseTapped(sourcePage))
    }

    fun adsPromptCloseTapped(sourcePage: String) {
        eventsLogger.trackEvent(AdsPromptCloseTapped(sourcePage))
    }

    fun adsAdStartLoading(sourcePage: String) {
        eventsLogger.trackEvent(AdsAdStartLoading(sourcePage))
    }

    /**
     * errorCode and errorText are passed on as strings without change, together with the ad type.
     */
    fun adsAdFailed(sourcePage: String, errorCode: String, errorText: String, adsType: String) {
        eventsLogger.trackEvent(AdsAdFailed(sourcePage, errorCode, errorText, adsType))
    }

    fun adsAdDisabled(sourcePage: String, adsType: String) {
        eventsLogger.trackEvent(AdsAdDisabled(sourcePage, adsType))
    }

    /**
     * Only adUnitResponseIdentifier and adUnitNetworkClass are taken from the network parameters,
     * and the content and reward events pass the same two fields.
     */
    fun adsDidShowAd(sourcePage: String, adsType: String, adsNetworkParams: AdsNetworkParams) {
        eventsLogger.trackEvent(AdsDidShowAd(sourcePage, adsType, adsNetworkParams.adUnitResponseIdentifier, adsNetworkParams.adUnitNetworkClass))
    }

    fun adsDidShowContent(sourcePage: String, adsType: String, adsNetworkParams: AdsNetworkParams) {
        eventsLogger.trackEvent(AdsDidShowContent(sourcePage, adsType, adsNetworkParams.adUnitResponseIdentifier, adsNetworkParams.adUnitNetworkClass))
    }

    /**
     * Unlike the other display events, this one carries no network parameters.
     */
    fun adsDidShowSubscriptions(sourcePage: String, adsType: String) {
        eventsLogger.trackEvent(AdsDidShowSubscriptions(sourcePage, adsType))
    }

    fun adsDidReceiveReward(sourcePage: String, adsType: String, adsNetworkParams: AdsNetworkParams) {
        eventsLogger.trackEvent(AdsDidReceiveReward(sourcePage, adsType, adsNetworkParams.adUnitResponseIdentifier, adsNetworkParams.adUnitNetworkClass))
    }
}
