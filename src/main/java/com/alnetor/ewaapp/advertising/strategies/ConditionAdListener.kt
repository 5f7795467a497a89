/*
 * Callbacks an ad flow uses to report loading, disabled settings, shown content or ads, rewards,
 * failures and closing.
 */
package com.alnetor.ewaapp.advertising.strategies

interface ConditionAdListener {
    fun startLoadAd()
    fun adParamDisabled()
    fun showContent()
    fun didShowContentEvent(adsNetworkParams: AdsNetworkParams)
    fun didShowAdEvent(adsNetworkParams: AdsNetworkParams)
    fun showRewardedDialog()
    fun failedToShowAd(errorCode: String, errorText: String)
    fun userEarnedReward(adsNetworkParams: AdsNetworkParams)
    fun userClosedAd()
}
