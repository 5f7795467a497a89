/*
 * Chooses whether the article screen shows an in-content ad and an interstitial. Each method runs
 * its checks against Advertising.adSettings in order and returns a NeverShowAdStrategy when any
 * check fails, so selectedPosition must be set before showAdStrategy is called.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.AlwaysShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class ArticleAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    @JvmField
    var selectedPosition = 0

    override fun showAdStrategy(): ShowAdStrategy {
        Advertising.adSettings.run {
            if (!isAdvertisingEnable
                || !isAdArticlesEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            }

            if (isAdArticlesEnable) {
                return if (adAfterLesson > selectedPosition) {
                    NeverShowAdStrategy()
                } else {
                    AlwaysShowAdStrategy()
                }
            } else {
                return NeverShowAdStrategy()
            }
        }
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // This check comes before the cooldown, so returning here leaves isAdDisabledByParam
        // unchanged.
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()

        if (adsTimerCooldown.isAdsReady()) {
            Advertising.adSettings.apply {
                if (interstitial
                    && this.interstitialArticles
                    && interstitialAfterArticles > 0
                    && !isValidSubscription
                    && activity.get() != null
                ) {
                    // Inside run, this is the Activity, so the labelled this@ArticleAdRouter is
                    // needed to pass the router's class name rather than the Activity's.
                    activity.get()!!.run {
                        return UserCountBySessionShowAdStrategy(
                            this,
                            this@ArticleAdRouter.javaClass.simpleName,
                            interstitialAfterArticles
                        )
                    }
                } else {
                    // Reached only when the cooldown is ready but a setting, a valid subscription
                    // or a cleared Activity reference blocks the interstitial.
                    isAdDisabledByParam = true
                }
            }
        }
        return NeverShowAdStrategy()
    }
}
