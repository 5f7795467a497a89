/*
 * Counts content views down in memory only, so the count is lost with the instance.
 */
package com.alnetor.ewaapp.advertising.strategies.showstrategy

import kotlin.math.max

class RuntimeCountShowStrategy(
    var timeLeft: Int,
    val timeWithoutAd: Int
) : ShowAdStrategy {

    override fun didShowContent() {
        // From 2, two calls reach 0 and an ad is due.
        timeLeft = max(0, timeLeft - 1)
    }

    override fun didShowAd() {
        timeLeft = timeWithoutAd
    }

    override fun shouldShowAd(): Boolean = timeLeft <= 0
}
