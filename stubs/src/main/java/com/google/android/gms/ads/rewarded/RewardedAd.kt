// Stand-in for play-services-ads' RewardedAd, whose ads never load under Robolectric (the rest of the served SDK
// stays), written from the app's caller (AdRouter): the ad loads at once and, shown, is watched to its end (the
// user earns the default reward, then closes it), each callback posted to the main thread as the SDK does.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.ResponseInfo

class RewardedAd(context: Context?, adUnitId: String) {

    private val main = Handler(Looper.getMainLooper())

    val responseInfo: ResponseInfo? = null

    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions) = Unit

    fun loadAd(request: AdRequest, callback: RewardedAdLoadCallback) {
        main.post { callback.onRewardedAdLoaded() }
    }

    fun show(activity: Activity?, callback: RewardedAdCallback) {
        main.post {
            callback.onRewardedAdOpened()
            callback.onUserEarnedReward(RewardItem.DEFAULT_REWARD)
            callback.onRewardedAdClosed()
        }
    }
}
