/*
 * Starts the ad SDKs and builds one cached interstitial whose unit id depends on whether the
 * package has an installer. It also exposes the current ad settings and the cooldown. Set context
 * before the first getInterstitialAds call unless initialize has already run.
 */
package com.alnetor.ewaapp.advertising.strategies

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration

object Advertising {

    private lateinit var interstitialAds: InterstitialAd
    private var interstitialBannerId: String = ""

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val adsTimerCooldown = AdsTimerCooldown

    @JvmField
    var adSettingsRuntime: () -> AdSettings = { AdSettings() }

    /**
     * The getter ignores the stored field and calls adSettingsRuntime on every read, so a replaced
     * lambda takes effect at once.
     */
    var adSettings: AdSettings = adSettingsRuntime()
        get() {
            return adSettingsRuntime()
        }

    @JvmStatic
    fun getInterstitialAds(): InterstitialAd {
        // This lazy path reads the context field, which throws if it was never assigned.
        if (!::interstitialAds.isInitialized) {
            // Store installs get the production unit, anything else the test unit
            val installer =
                context.packageManager?.getInstallerPackageName(context.packageName)
            interstitialBannerId = if (installer == null)
                "ca-app-pub-3940256099942544/1033173712"
            else
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
            val ads = InterstitialAd(context)
            ads.adUnitId = interstitialBannerId
            interstitialAds = ads
        }
        return interstitialAds
    }

    @JvmStatic
    fun createInterstitialAds(context: Context): InterstitialAd {
        // Returns a new ad with no unit id, and it is not cached here.
        return InterstitialAd(context)
    }

    @JvmStatic
    fun initialize(context: Context) {
        MobileAds.initialize(context) {}
        MoPub.initializeSdk(
            context,
            SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build(),
            null
        )

        val installer =
            context.packageManager?.getInstallerPackageName(context.packageName)
        // This is the same choice as the lazy path, but it always replaces any cached ad and uses
        // the passed context.
        interstitialBannerId = if (installer == null)
            "ca-app-pub-3940256099942544/1033173712"
        else
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
        val ads = InterstitialAd(context)
        ads.adUnitId = interstitialBannerId
        interstitialAds = ads
    }

    @JvmStatic
    fun ironSourceOnResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    @JvmStatic
    fun ironSourceOnPause(activity: Activity) {
        IronSource.onPause(activity)
    }
}
