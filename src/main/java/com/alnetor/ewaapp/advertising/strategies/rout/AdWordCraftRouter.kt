/*
 * Chooses strategies for the word-game screens from Advertising.adSettings and the shared cooldown
 * timer. The rewarded decision needs the cooldown to be over and a positive game count. The
 * interstitial decision is blocked during the post-install window. Both decisions use per-session
 * counting strategies keyed by the class name.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowStrategyWithCounter
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class AdWordCraftRouter(
    val activity: WeakReference<Activity>,
    val listener: ConditionAdListener
) : AdRouter(activity) {

    init {
        conditionAdListener = listener
    }

    override fun showAdStrategy(): ShowAdStrategy {
        // While the cooldown is running, NeverShowAdStrategy is returned without setting the
        // disabled flag, so no adParamDisabled event is raised.
        if (adsTimerCooldown.isAdsReady()) {
            val adSettings = Advertising.adSettings
            if (!adSettings.isAdvertisingEnable || !adSettings.isAdWordcraftGamesEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            }
            if (adSettings.adAfterWordcraftGames > 0) {
                // This throws if the activity has already been collected.
                return UserCountBySessionShowAdStrategy(
                    activity.get()!!,
                    javaClass.simpleName,
                    adSettings.adAfterWordcraftGames
                )
            }
        }
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // Inside the post-install window no interstitial is shown, and the disabled flag stays
        // unset.
        if (isInterstitialReadyAfterRegistration()) {
            return NeverShowAdStrategy()
        }

        val adSettings = Advertising.adSettings
        if (adsTimerCooldown.isAdsReady()) {
            if (adSettings.interstitial
                && adSettings.interstitialWordcraftGames
                && adSettings.interstitialAfterWordcraftGames > 0
                && activity.get() != null
            ) {
                return UserCountBySessionShowAdStrategy(
                    activity.get()!!,
                    javaClass.simpleName + "Interstitial",
                    adSettings.interstitialAfterWordcraftGames
                )
            }
            // The flag is set only when the cooldown is over but the settings do not allow the
            // interstitial.
            isAdDisabledByParam = true
        }

        // Uses the same key and threshold as the counting strategy; none while the activity is gone.
        val currentActivity = activity.get() ?: return NeverShowAdStrategy()
        return NeverShowStrategyWithCounter(
            currentActivity,
            javaClass.simpleName + "Interstitial",
            adSettings.interstitialAfterWordcraftGames
        )

    }
}
