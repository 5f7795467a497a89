/*
 * Reports whether onboarding root data is ready by zipping the onboarding and chat payment feature
 * states into flags. When a round finds something missing, it sends a retry wish, waits one second
 * on the io scheduler and signals a relay that starts the next round. Rounds repeat this way until
 * all three flags hold.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata

import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.extensions.toObservable
import com.alnetor.extensions.wrap
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ChatOnboardingScope
class RootDataLoader @Inject constructor(
    private val onboardingFeature: OnboardingFeature,
    private val chatPaymentFeature: ChatPaymentFeature,
) : ObservableSource<RootDataFlags> {

    /**
     * Repeat signals from failed rounds; startWith supplies the first round, and concatMap runs
     * the rounds one at a time.
     */
    private val repeater = PublishRelay.create<Unit>()
    private val loader = repeater.startWith(Unit)
        .concatMap(::loadRootData)
        .share()

    /**
     * take(1) keeps only the first zipped pair, so each round reads one snapshot of both features
     * and then completes.
     */
    private fun loadRootData(unit: Unit): ObservableSource<RootDataFlags> {
        return Observables
            .zip(
                onboardingFeature.wrap(),
                chatPaymentFeature.wrap()
            )
            .take(1)
            .map(::toRootDataFlags)
            .retryByValue()
    }

    private fun toRootDataFlags(pair: Pair<OnboardingFeature.State, ChatPaymentFeature.State>): RootDataFlags {
        val (state, paymentState) = pair
        return RootDataFlags(
            loadedConfig = state.isConfigInitialized,
            userExists = state.isAnonymousAccountExist,
            loadedPlans = paymentState.plansRequested
        )
    }

    override fun subscribe(observer: Observer<in RootDataFlags>) {
        loader.subscribe(observer)
    }

    private fun Observable<RootDataFlags>.retryByValue() = flatMap {
        retryIfNotLoaded(it)
    }

    // Asks the features to retry and re-runs the loading after a delay until everything is loaded
    private fun retryIfNotLoaded(rootDataFlags: RootDataFlags): ObservableSource<RootDataFlags> {
        return if (rootDataFlags.allLoaded()) {
            rootDataFlags.toObservable()
        } else {
            // Incomplete flags are still emitted, after the retry wish, the delay and the repeat
            // request, so observers see every failed round.
            rootDataFlags.toObservable()
                .doOnNext(::sendRetryToFeatures)
                .delay(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext { requestRepeat() }
        }
    }

    private fun requestRepeat() {
        repeater.accept(Unit)
    }

    private fun RootDataFlags.allLoaded(): Boolean {
        return loadedConfig && userExists && loadedPlans
    }

    private fun sendRetryToFeatures(rootDataFlags: RootDataFlags) {
        // Only the first missing part is retried per round: with config and plans both missing,
        // only the onboarding feature gets Retry, and plans wait for a later round.
        when {
            !rootDataFlags.loadedConfig -> onboardingFeature.accept(OnboardingFeature.Wish.Retry)
            !rootDataFlags.userExists -> onboardingFeature.accept(OnboardingFeature.Wish.Retry)
            !rootDataFlags.loadedPlans -> chatPaymentFeature.accept(ChatPaymentFeature.Wish.Retry)
        }
    }
}
