/*
 * Decides, for the lesson screen, between a rewarded-ad dialog, a notice that ads are switched off
 * and the lesson content, and also whether to show an interstitial. showRewardedAdOrContent builds
 * the strategy through showAdStrategy, stores it in strategy and reports the outcome to
 * conditionAdListener. isFree and selectedLesson must be set before it is called.
 */
package com.alnetor.ewaapp.advertising.strategies.rout

import android.app.Activity
import com.alnetor.ewaapp.advertising.strategies.Advertising
import com.alnetor.ewaapp.advertising.strategies.showstrategy.AlwaysShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.NonPermissionUserShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy
import java.lang.ref.WeakReference

class LessonAdRouter(val activity: WeakReference<Activity>) : AdRouter(activity) {
    @JvmField
    var isFree: Boolean = false
    @JvmField
    var selectedLesson: Int = 0

    override fun showAdStrategy(): ShowAdStrategy {
        Advertising.adSettings.run {
            if (!isAdvertisingEnable
                || !isAdLessonsEnable) {
                isAdDisabledByParam = true
                return NeverShowAdStrategy()
            }

            // A paid lesson gets NonPermissionUserShowAdStrategy with isFree, which is false here.
            // A free lesson is compared with adAfterLesson: with adAfterLesson 2, lesson 1 gets
            // NeverShowAdStrategy and lesson 2 gets AlwaysShowAdStrategy.
            return when {
                !isFree -> {
                    NonPermissionUserShowAdStrategy(isFree)
                }
                isAdLessonsEnable -> {
                    if (selectedLesson >= adAfterLesson) {
                        AlwaysShowAdStrategy()
                    } else
                        NeverShowAdStrategy()
                }
                else -> {
                    NonPermissionUserShowAdStrategy(!isAdLessonsEnable)
                }
            }
        }
    }

    override fun showInterstitialStrategy(): ShowAdStrategy {
        if (isInterstitialReadyAfterRegistration())
            return NeverShowAdStrategy()

        if (adsTimerCooldown.isAdsReady()) {
            Advertising.adSettings.apply {
                if (interstitial
                    && this.interstitialLessons
                    && interstitialAfterLesson > 0
                    && !isValidSubscription
                    && activity.get() != null
                ) {
                    // this@LessonAdRouter names the router, because this is the Activity inside
                    // run.
                    activity.get()!!.run {
                        return UserCountBySessionShowAdStrategy(
                            this,
                            this@LessonAdRouter.javaClass.simpleName,
                            interstitialAfterLesson
                        )
                    }
                } else {
                    isAdDisabledByParam = true
                }
            }
        }
        return NeverShowAdStrategy()
    }

    override fun showRewardedAdOrContent() {
        // The strategy is stored so that didShowContent is called on the same strategy that made
        // the decision.
        strategy = showAdStrategy()

        if (strategy!!.shouldShowAd()) {
            conditionAdListener?.showRewardedDialog()
        } else if (isAdDisabledByParam && !isFree) {
            conditionAdListener?.adParamDisabled()
        } else {
            // The listener calls are skipped when conditionAdListener is null, but didShowContent
            // still runs.
            conditionAdListener?.showContent()
            strategy!!.didShowContent()
        }
    }
}
