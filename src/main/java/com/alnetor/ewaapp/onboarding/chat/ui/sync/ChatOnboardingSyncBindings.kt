/*
 * Wires the onboarding feature to the sync screen: setup logs a visit, sends a Retry wish to start
 * saving, then binds state to the fragment through SyncTransformer, state to a NextToMain command
 * once the result is synchronized, and fragment UI events back to the feature as wishes.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync

import com.badoo.binder.connector.Connector
import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.wrap
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.ChatOnboardingSyncScope
import com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer.SyncTransformer
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSaving
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ChatOnboardingSyncScope
class ChatOnboardingSyncBindings @Inject constructor(
    private val onboardingFeature: OnboardingFeature,
    private val transformer: SyncTransformer,
    private val eventsLogger: EventsLogger
) :
    FragmentBindings<ChatOnboardingSyncFragment>() {

    override fun setupConnections(lifecycleOwner: ChatOnboardingSyncFragment) {
        // Taken before the sync starts so the logged duration covers the whole save.
        val startSavingTime = System.nanoTime()
        eventsLogger.trackEvent(OnboardingSaving.Visited)
        startSync()
        viewBinder.bind((onboardingFeature to lifecycleOwner).using(transformer))
        viewBinder.bind((onboardingFeature to lifecycleOwner.commandsConsumer).using(booleanResultTransformer(startSavingTime)))
        viewBinder.bind((lifecycleOwner to onboardingFeature).using(::eventToWish))
    }

    private fun startSync() {
        // Retry doubles as the initial start; the retry button maps to the same wish.
        onboardingFeature.accept(OnboardingFeature.Wish.Retry)
    }

    /**
     * A new connector per setup, closing over that start time.
     */
    private fun booleanResultTransformer(startSavingTime: Long) =
        object : Connector<OnboardingFeature.State, ChatOnboardingSyncFragment.Command> {
            override fun invoke(changes: ObservableSource<out OnboardingFeature.State>): ObservableSource<ChatOnboardingSyncFragment.Command> =
                changes.wrap()
                    .distinctUntilChanged()
                    .filter { it.isResultSynchronized }
                    .doOnNext {
                        val durationNanos = System.nanoTime() - startSavingTime
                        // Truncates: 2.9 s elapsed logs as 2.
                        val seconds = TimeUnit.NANOSECONDS.toSeconds(durationNanos)
                        eventsLogger.trackEvent(OnboardingSaving.Finished(seconds))
                    }
                    // keep the saving message visible for a moment when sync finishes quickly
                    .delay(1, TimeUnit.SECONDS, Schedulers.io())
                    .map<ChatOnboardingSyncFragment.Command> { ChatOnboardingSyncFragment.Command.NextToMain }
        }

    /**
     * Exhaustive when: a new UiEvent subtype needs a branch here or the code stops compiling.
     */
    private fun eventToWish(event: ChatOnboardingSyncFragment.UiEvent): OnboardingFeature.Wish =
        when (event) {
            is ChatOnboardingSyncFragment.UiEvent.RetryClicked -> OnboardingFeature.Wish.Retry
        }

    /**
     * Holds no extra resources to release.
     */
    override fun clear() = Unit
}
