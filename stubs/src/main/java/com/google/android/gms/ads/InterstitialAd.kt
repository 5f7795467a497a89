// Stand-in for play-services-ads' InterstitialAd, whose ads never load under Robolectric (the rest of the served
// SDK stays), written from the app's callers (Advertising, AdRouter): an ad loads at once and, shown, opens and
// closes, each callback posted to the main thread as the SDK does.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context) {

    private val main = Handler(Looper.getMainLooper())

    var adUnitId: String? = null

    var adListener: AdListener? = null

    var isLoaded = false
        private set

    val responseInfo: ResponseInfo? = null

    fun loadAd(request: AdRequest) {
        main.post {
            isLoaded = true
            adListener?.onAdLoaded()
        }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        main.post {
            adListener?.onAdOpened()
            adListener?.onAdClosed()
        }
    }
}
