/*
 * Chooses whether the book screen shows an in-content ad and an interstitial. It checks
 * Advertising.adSettings in order and returns a NeverShowAdStrategy when any check fails, so
 * isFree must be set before showAdStrategy is called.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NonPermissionUserShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class BookAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    /**
     * Defaults to true, so no in-content ad is chosen until a caller marks the book as not free.
     */
    @JvmField
    var isFree = true

    override fun showAdStrategy(): ShowAdStrategy {
        Advertising.adSettings.run {
            if (!isAdvertisingEnable
                || !isAdBooksEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            }

            if (isAdBooksEnable) {
                // Only a paid book gets a NonPermissionUserShowAdStrategy, built from
                // isValidSubscription; a free book always gets NeverShowAdStrategy.
                return if (!isFree) {
                    NonPermissionUserShowAdStrategy(isValidSubscription)
                } else {
                    NeverShowAdStrategy()
                }
            } else {
                return NeverShowAdStrategy()
            }
        }
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()

        if (adsTimerCooldown.isAdsReady()) {
            Advertising.adSettings.apply {
                if (interstitial
                    && this.interstitialBooks
                    && interstitialAfterBooks > 0
                    && !isValidSubscription
                    && activity.get() != null
                ) {
                    activity.get()!!.run {
                        // The labelled this gives the router's class name; a plain this here would
                        // be the Activity.
                        return UserCountBySessionShowAdStrategy(
                            this,
                            this@BookAdRouter.javaClass.simpleName,
                            interstitialAfterBooks
                        )
                    }
                } else {
                    // Set only when the cooldown is ready but a setting, a valid subscription or a
                    // cleared Activity reference blocks the interstitial.
                    isAdDisabledByParam = true
                }
            }
        }
        return NeverShowAdStrategy()
    }
}
