/*
 * Persisted countdown: an ad is due after countBeforeAd content views, and showing one restarts
 * the count.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context
import kotlin.math.max

class UserCountBySessionShowAdStrategy(
    context: Context,
    key: String,
    private val countBeforeAd: Int
) : ShowAdStrategy {

    private val timeLeft = CountShowAdsPref(context, key, countBeforeAd)

    override fun shouldShowAd(): Boolean = timeLeft.adsCounter <= 0

    override fun didShowContent() {
        // Clamped at zero; with countBeforeAd 3, the third content call makes an ad due.
        timeLeft.adsCounter = max(0, timeLeft.adsCounter - 1)
    }

    override fun didShowAd() {
        timeLeft.adsCounter = countBeforeAd
    }
}
