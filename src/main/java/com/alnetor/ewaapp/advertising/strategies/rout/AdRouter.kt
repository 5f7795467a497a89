/*
 * Decides, before content is opened, whether to show a rewarded or an interstitial ad, and reports
 * each outcome to a ConditionAdListener or an InterstitialConditionListener. Subclasses supply the
 * ShowAdStrategy that makes the decision. Rewarded ads: showRewardedAdOrContent asks the strategy,
 * and loadAdAndShow, called separately, builds, loads and shows a RewardedAd whose result arrives
 * through rewardAdCallback. Interstitials: interstitialLoad preloads the shared ad,
 * interstitialAdsOrSkip decides, and showInterstitialAds shows the ad or skips it. The strategy
 * field, isAdDisabledByParam and the shared cooldown timer carry state between the decision
 * methods and the ad callbacks.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams
import com.alnetor.ewaapp.advertising.strategies.AdsTimerCooldown
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class AdRouter(
    val weakActivity: WeakReference<Activity>,
) {

    var isValidSubscription: Boolean = false
    /**
     * Start of the post-install window checked by isInterstitialReadyAfterRegistration; if never
     * reassigned, the window starts when this router is created.
     */
    var installedDate = Date()
    var rewardedAd: RewardedAd? = null
    var conditionAdListener: ConditionAdListener? = null
    var interstitialConditionListener: InterstitialConditionListener? = null
    /**
     * Keeps the last rewarded decision so that onUserEarnedReward records its counts on the same
     * strategy object that allowed the ad.
     */
    protected var strategy: ShowAdStrategy? = null
    protected var adsTimerCooldown: AdsTimerCooldown = Advertising.adsTimerCooldown
    /**
     * Both the cooldown timer and the interstitial come from Advertising at construction, so every
     * router shares their state.
     */
    private var interstitialAd: InterstitialAd = Advertising.getInterstitialAds()
    private var bannerId: String = ""
    /**
     * Subclass strategy factories set this when settings turn ads off; each decision method resets
     * it first so a flag from an earlier call does not leak in.
     */
    protected var isAdDisabledByParam = false

    init {
        // The ad unit is chosen once; if the activity is already gone, bannerId stays empty.
        if (weakActivity.get() != null) {
            // Installs from a store use the production ad unit, others the test unit
            val installerPackageName = weakActivity.get()?.packageManager
                ?.getInstallerPackageName(weakActivity.get()!!.packageName)
            bannerId = if (installerPackageName != null) {
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            } else {
                "ca-app-pub-3940256099942544/5224354917"
            }
        }
    }

    protected abstract fun showAdStrategy(): ShowAdStrategy
    protected abstract fun showInterstitialStrategy(): ShowAdStrategy

    open fun showRewardedAdOrContent() {
        isAdDisabledByParam = false
        strategy = showAdStrategy()

        if (strategy!!.shouldShowAd()) {
            conditionAdListener?.showRewardedDialog()

        } else {
            if (isAdDisabledByParam) {
                conditionAdListener?.adParamDisabled()
            }
            conditionAdListener?.showContent()
            // Content shown without an ad is counted here; on the ad path, onUserEarnedReward does
            // the counting after the reward.
            strategy!!.didShowContent()
        }
    }

    /**
     * Progress is switched on here, and both load callbacks switch it off again.
     */
    fun loadAdAndShow(adLoaderListener: AdLoaderListener, verificationParam: String? = null) {
        adLoaderListener.toggleProgress(true)
        val adRequest = AdRequest.Builder().build()
        if (weakActivity.get() != null) {
            // A fresh RewardedAd is created on each call, replacing the previous one.
            rewardedAd = RewardedAd(weakActivity.get(), bannerId)
        }

        // Custom data for server-side verification is attached only when the caller passes it.
        if (verificationParam != null) {
            val serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
                .setCustomData(verificationParam)
                .build()
            rewardedAd?.setServerSideVerificationOptions(serverSideVerificationOptions)
        }

        conditionAdListener?.startLoadAd()
        // The listener is held weakly so the pending load does not keep it alive; if it has been
        // collected, the progress updates are silently skipped.
        val weakAdLoadListener = WeakReference(adLoaderListener)
        val adLoadCallback = object : RewardedAdLoadCallback() {

            override fun onRewardedAdLoaded() {
                weakAdLoadListener.get()?.toggleProgress(false)
                if (weakActivity.get() != null) {
                    conditionAdListener?.didShowAdEvent(
                        AdsNetworkParams(
                            rewardedAd?.responseInfo?.responseId,
                            rewardedAd?.responseInfo?.mediationAdapterClassName
                        )
                    )
                    // Showing needs a live activity when the load finishes; otherwise nothing is
                    // shown and only the progress indicator is hidden.
                    rewardedAd?.show(weakActivity.get(), rewardAdCallback)
                }
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                weakAdLoadListener.get()?.toggleProgress(false)
                conditionAdListener?.failedToShowAd(
                    errorCode.toString(),
                    "Load rewarded error code, check number in Admob doc"
                )
            }
        }

        rewardedAd?.loadAd(adRequest, adLoadCallback)
    }

    fun interstitialAdsOrSkip() {
        isAdDisabledByParam = false
        val strategy = showInterstitialStrategy()
        // The visit is recorded with didShowContent before shouldShowAd is asked, so the decision
        // can include the current visit.
        strategy.didShowContent()
        if (strategy.shouldShowAd()) {
            interstitialConditionListener?.didShowInterstitialAdsEvent(
                AdsNetworkParams(
                    interstitialAd.adUnitId,
                    interstitialAd.responseInfo?.mediationAdapterClassName
                )
            )
            interstitialConditionListener?.showInterstitialAds()
            // The ad is counted as shown as soon as showing is requested, before the ad itself
            // opens or closes.
            strategy.didShowAd()
        } else {
            if (isAdDisabledByParam) {
                interstitialConditionListener?.adsInterstitialDisabledByParamsEvent()
            }
            interstitialConditionListener?.skipInterstitialAds()
        }
    }

    fun interstitialLoad() {
        if (weakActivity.get() != null) {
            // The listener is attached before loading so that a load failure and the later close
            // both reach interstitialAdListener.
            interstitialAd.adListener = interstitialAdListener
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    fun showInterstitialAds() {
        // An interstitial that is not loaded yet is skipped rather than awaited, so the flow moves
        // on without it.
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
        } else {
            interstitialConditionListener?.skipInterstitialAds()
        }
    }

    /**
     * Returns true while the install is younger than the configured number of days; zero days
     * turns the window off. Example: 3 days gives 259,200,000 ms, and an install from one day ago
     * (86,400,000 ms) is still inside it, so the result is true.
     */
    protected fun isInterstitialReadyAfterRegistration(): Boolean {
        val afterRegistrationMilliseconds =
            daysAfterRegistrationsToMilliseconds(Advertising.adSettings.interstitialDaysAfterRegistration)
        if (afterRegistrationMilliseconds == 0L) {
            return false
        }
        return System.currentTimeMillis() - installedDate.time < afterRegistrationMilliseconds
    }

    private fun daysAfterRegistrationsToMilliseconds(days: Int): Long {
        return TimeUnit.DAYS.toMillis(days.toLong())
    }

    val rewardAdCallback = object : RewardedAdCallback() {

        override fun onRewardedAdClosed() {
            conditionAdListener?.userClosedAd()
        }

        override fun onRewardedAdOpened() {

        }

        override fun onUserEarnedReward(reward: RewardItem) {
            // The strategy can be null when the dialog path in showRewardedAdOrContent was not
            // used; it is created here so the counts are still recorded.
            if (strategy == null) {
                strategy = showAdStrategy()
            }
            strategy?.didShowAd()
            var responseId = rewardedAd?.responseInfo?.responseId
            var mediationAdapterClassName =
                rewardedAd?.responseInfo?.mediationAdapterClassName
            conditionAdListener?.userEarnedReward(
                AdsNetworkParams(
                    responseId,
                    mediationAdapterClassName
                )
            )
            strategy?.didShowContent()
            conditionAdListener?.didShowContentEvent(
                AdsNetworkParams(
                    rewardedAd?.responseInfo?.responseId,
                    rewardedAd?.responseInfo?.mediationAdapterClassName
                )
            )
            // The cooldown restarts only once a reward is earned; closing the ad early leaves it
            // unchanged.
            adsTimerCooldown.adsDidShow()
        }

        override fun onRewardedAdFailedToShow(code: Int) {
            conditionAdListener?.failedToShowAd(
                code.toString(),
                "Show rewarded error code, check number in Admob doc"
            )
        }
    }

    private val interstitialAdListener = object : AdListener() {

        override fun onAdClosed() {
            // Reloads after closing so the next showInterstitialAds call finds a loaded ad.
            if (!interstitialAd.isLoaded) {
                //interstitial load
                interstitialLoad()
            }
            if (strategy == null) {
                strategy = showInterstitialStrategy()
            }

            // The flow moves to the next step only after the interstitial is closed.
            interstitialConditionListener?.rodeToNextStep()
            adsTimerCooldown.adsDidShow()

            interstitialConditionListener?.didShowInterstitialContentEvent(
                AdsNetworkParams(
                    interstitialAd.responseInfo?.responseId,
                    interstitialAd.responseInfo?.mediationAdapterClassName
                )
            )
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            interstitialConditionListener?.failedToLoadInterstitialEvent(
                errorCode.toString(),
                "Load error interstitial code, check number in Admob doc"
            )
        }

        override fun onAdImpression() {
        }

        override fun onAdLeftApplication() {
        }

        override fun onAdClicked() {
        }

        override fun onAdOpened() {
        }

        override fun onAdLoaded() {
        }
    }
}
