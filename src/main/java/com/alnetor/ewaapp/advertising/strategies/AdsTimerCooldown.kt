/*
 * Records when an ad was last shown and decides whether the cooldown from the settings has passed
 * since then.
 */
package com.alnetor.ewaapp.advertising.strategies

import java.util.concurrent.TimeUnit

/**
 * Задержка, между показом рекламы
 */
object AdsTimerCooldown {
    private var adsShowedlastTime: Long = 0

    fun isAdsReady(): Boolean {
        val delay = Advertising.adSettings.advettisingCooldown
        if (delay == -1L) return false
        if (delay == 0L) return true
        // With a delay of 30 and a last show at t, this is true only once the current time passes
        // t+30000 ms.
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(delay) > adsShowedlastTime
    }

    fun adsDidShow() {
        adsShowedlastTime = System.currentTimeMillis()
    }
}
