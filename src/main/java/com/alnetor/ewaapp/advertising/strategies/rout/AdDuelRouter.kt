/*
 * Chooses the regular and interstitial ad strategies around duel games. Each checks the cooldown
 * and the duel settings, and returns a session counter strategy keyed by the runtime class name
 * when both allow it. Otherwise it returns a never-show strategy and sets isAdDisabledByParam when
 * settings switch ads off.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity

import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowStrategyWithCounter
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy

import java.lang.ref.WeakReference

class AdDuelRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {

    /**
     * Gives a never-show strategy while the cooldown runs, and also when adAfterDuelsGames is zero
     * or less, without setting the disabled flag.
     */
    override fun showAdStrategy(): ShowAdStrategy {
        if (adsTimerCooldown.isAdsReady()) {
            val settings = Advertising.adSettings
            if (!settings.isAdvertisingEnable || !settings.isAdDuelsGamesEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            } else if (settings.adAfterDuelsGames > 0) {
                // The counter id is the runtime class's simple name, so subclasses keep separate
                // counts.
                val strategyId = this::class.java.simpleName
                return UserCountBySessionShowAdStrategy(
                    activity.get()!!,
                    strategyId,
                    settings.adAfterDuelsGames
                )
            }
        }
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // When isInterstitialReadyAfterRegistration is true, no interstitial is offered at all.
        if (this.isInterstitialReadyAfterRegistration()) return NeverShowAdStrategy()
        else {
            val settings = Advertising.adSettings
            val currentActivity = activity.get()
            if (adsTimerCooldown.isAdsReady()) {
                val strategyId = this::class.java.simpleName
                // Any disabled switch, a count of zero or less, or a collected activity sets the
                // disabled flag.
                if (!settings.interstitial || !settings.interstitialDuelsGames || settings.interstitialAfterDuelsGames <= 0 || currentActivity == null) {
                    isAdDisabledByParam = true
                } else {
                    return UserCountBySessionShowAdStrategy(
                        currentActivity,
                        strategyId + "Interstitial",
                        settings.interstitialAfterDuelsGames
                    )
                }
            }

            // A running cooldown or blocking settings fall back to NeverShowStrategyWithCounter
            // with the same id and count, unless the activity is gone.
            if (currentActivity == null) return NeverShowAdStrategy()
            return NeverShowStrategyWithCounter(
                currentActivity, this::class.java.simpleName + "Interstitial",
                settings.interstitialAfterDuelsGames
            )
        }
    }
}
