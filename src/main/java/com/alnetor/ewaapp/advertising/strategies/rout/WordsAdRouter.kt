/*
 * Chooses ad strategies for the words screen. It never picks an in-content ad, and it picks an
 * interstitial based on how many words have been learned, so learnedWords must be set before
 * showInterstitialStrategy is called.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.WordsLearnedCountShowAdStrategy
import java.lang.ref.WeakReference

class WordsAdRouter (val activity: WeakReference<Activity>) : AdRouter(activity) {
    var learnedWords: Int = 0

    override fun showAdStrategy(): ShowAdStrategy {
        return NeverShowAdStrategy()
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        // Unlike the other routers, there is no registration or subscription check here. A failing
        // setting leaves isAdDisabledByParam unchanged; the flag is set only if the second
        // cooldown check below returns false.
        if (adsTimerCooldown.isAdsReady()) {
            Advertising.adSettings.apply {

                if (adsTimerCooldown.isAdsReady()) {
                    if (interstitial
                        && this.intersititalWords
                        && interstitialAfterWordsLearned > 0
                        && activity.get() != null
                    ) {
                        activity.get()!!.run {
                            // Receives the Activity, the configured threshold and the current
                            // learnedWords count.
                            return WordsLearnedCountShowAdStrategy(
                                this,
                                interstitialAfterWordsLearned,
                                learnedWords
                            )
                        }
                    }
                } else {
                    isAdDisabledByParam = true
                }

            }
        }
        return NeverShowAdStrategy()
    }
}
