/*
 * Callbacks for an interstitial flow: showing or skipping it, a settings block, shown content or
 * ads, load failure, and moving on.
 */
package com.alnetor.ewaapp.advertising.strategies

interface InterstitialConditionListener {
    fun showInterstitialAds()
    fun skipInterstitialAds()
    fun adsInterstitialDisabledByParamsEvent()
    fun didShowInterstitialContentEvent(adsNetworkParams: AdsNetworkParams)
    fun didShowInterstitialAdsEvent(adsNetworkParams: AdsNetworkParams)
    fun failedToLoadInterstitialEvent(errorCode: String, errorText: String)
    fun rodeToNextStep()
}
