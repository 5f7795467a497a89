/*
 * Keeps the persisted countdown running, decrementing it per content and resetting it per ad,
 * while never approving an ad itself.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import android.content.Context
import kotlin.math.max

class NeverShowStrategyWithCounter(
    context: Context,
    key: String,
    private val countBeforeAd: Int
) : ShowAdStrategy {

    private val timeLeft = CountShowAdsPref(context, key, countBeforeAd)

    override fun shouldShowAd(): Boolean = false

    override fun didShowContent() {
        // Clamped at zero: from 1, two calls give 0, not -1.
        timeLeft.adsCounter = max(0, timeLeft.adsCounter - 1)
    }

    override fun didShowAd() {
        timeLeft.adsCounter = countBeforeAd
    }
}
