/*
 * Turns CheckBlockSceneItem news into SolvedBlockSceneItem wishes, handling only
 * CheckSubscriptionPlans blocks and dropping every other block kind. Each accepted block is
 * checked against the payment feature's plansRequested flag. If the flag is already set, the block
 * is solved at once. Otherwise a retry event is logged and the solver waits on the payment
 * feature's state until the flag turns true.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.News
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature.Wish
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem.BlockSceneItem.CheckSubscriptionPlans
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionRetryTapped
import com.alnetor.extensions.toObservable
import com.alnetor.extensions.wrap

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.ofType

import javax.inject.Inject

class BlockSolver @Inject constructor(
    private val chatPaymentFeature: ChatPaymentFeature,
    private val eventsLogger: EventsLogger,
) : Connector<News, Wish.SolvedBlockSceneItem> {

    override fun invoke(
        news: ObservableSource<out News>,
    ): ObservableSource<Wish.SolvedBlockSceneItem> {
        // The switchMap below drops any earlier wait when a new subscription-plans block arrives,
        // so only the latest block can be waiting for plans.
        return news
            .wrap()
            .ofType<News.CheckBlockSceneItem>()
            .flatMap { action ->
                when (val blockSceneItem = action.blockSceneItem) {
                    is CheckSubscriptionPlans -> blockSceneItem.toObservable()
                    else -> Observable.empty()
                }
            }
            .switchMap { _ ->
                if (chatPaymentFeature.state.plansRequested) {
                    Wish.SolvedBlockSceneItem.toObservable()
                } else {
                    // The event is logged once for each block that finds plans not yet requested,
                    // not for each state update.
                    eventsLogger.trackEvent(OnboardingSubscriptionRetryTapped)
                    // distinctUntilChanged on the flag, followed by the filter, emits once for
                    // each false-to-true change rather than on every payment state update.
                    chatPaymentFeature
                        .wrap()
                        .distinctUntilChanged { first, second ->
                            first.plansRequested == second.plansRequested
                        }
                        .filter { it.plansRequested }
                        .map {
                            Wish.SolvedBlockSceneItem
                        }
                }
            }
    }

}
