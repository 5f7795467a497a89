/*
 * Tracks the two onboarding prerequisites, remote config initialization and anonymous account
 * registration, as one MVICore feature. At startup the bootstrapper requests only config
 * initialization. A Retry wish becomes an Execute action, which the actor answers with NoEffect.
 * The post-processor then reads the state and sends a CompositeAction holding each step that is
 * neither done nor running. The actor runs those steps, and their progress, success and failure
 * effects are folded into the State flags by the reducer; no news is ever published.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable

import javax.inject.Inject

/**
 * The initial state is read once, when the feature is built: config readiness from
 * remoteConfigUseCase.isInited and account existence from sessionController.isAuthorized(). Every
 * wish is wrapped unchanged in Action.Execute.
 */
@FastIosOnboardingScope
class OnboardingFeature @Inject constructor(
        remoteConfigUseCase: RemoteConfigUseCase,
        sessionController: SessionController
) : BaseFeature<
        OnboardingFeature.Wish,
        OnboardingFeature.Action,
        OnboardingFeature.Effect,
        OnboardingFeature.State,
        OnboardingFeature.News>(
        initialState = State(
                remoteConfigUseCase.isInited,
                sessionController.isAuthorized(),
                isRegisteringInProgress = false,
                isFetchingConfigInProgress = false
        ),
        bootstrapper = BootStrapperImpl(),
        wishToAction = { wish -> Action.Execute(wish) },
        actor = ActorImpl(remoteConfigUseCase, sessionController),
        reducer = ReducerImpl(),
        postProcessor = PostProcessorImpl(),
        newsPublisher = NewsPublisherImpl()
) {

    data class State(
            val isConfigInitialized: Boolean,
            val isAnonymousAccountExist: Boolean,
            val isRegisteringInProgress: Boolean,
            val isFetchingConfigInProgress: Boolean
    ) {
        /**
         * This is also true before any attempt has been made: a fresh state with isAuthorized()
         * false and nothing in progress already reports failure.
         */
        val failedToRegisterAccount: Boolean
            get() = !isRegisteringInProgress && !isAnonymousAccountExist
        /**
         * This holds as soon as no fetch is running and config is not ready, including after
         * CantInitConfig, which clears only the in-progress flag.
         */
        val failedToFetchConfig: Boolean
            get() = !isFetchingConfigInProgress && !isConfigInitialized
    }

    sealed class Wish {
        object Retry : Wish()
    }

    sealed class News

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class CompositeAction(val actions: List<Action>) : Action()
        object RegisterAnonymousAccount : Action()
        object InitializeRemoteConfig : Action()
    }

    sealed class Effect {
        object AnonymousAccountRegistered : Effect()
        object RemoteConfigInitialized : Effect()
        object FetchingConfig : Effect()
        object RegisteringAccount : Effect()
        object CantInitConfig : Effect()
        object CantRegisterAccount : Effect()
        object NoEffect : Effect()
    }

    class BootStrapperImpl :
            () -> Observable<Action> {
        /**
         * Only config initialization starts on its own; account registration begins only after a
         * Retry wish reaches the post-processor.
         */
        override fun invoke(): Observable<Action> =
                Action.InitializeRemoteConfig.toObservable()
    }

    class ReducerImpl : (State, Effect) -> State {
        /**
         * Failure effects clear only the in-progress flag, so the derived failed-to flags turn
         * true. FetchingConfig and RegisteringAccount also reset the completion flag, so a new
         * attempt is never shown as done.
         */
        override fun invoke(state: State, effect: Effect): State =
                when (effect) {
                    is Effect.AnonymousAccountRegistered -> state.copy(
                            isAnonymousAccountExist = true,
                            isRegisteringInProgress = false
                    )
                    is Effect.RemoteConfigInitialized -> state.copy(
                            isConfigInitialized = true,
                            isFetchingConfigInProgress = false
                    )
                    is Effect.FetchingConfig -> state.copy(
                            isConfigInitialized = false,
                            isFetchingConfigInProgress = true
                    )
                    is Effect.RegisteringAccount -> state.copy(
                            isAnonymousAccountExist = false,
                            isRegisteringInProgress = true
                    )
                    is Effect.CantInitConfig -> state.copy(
                            isFetchingConfigInProgress = false

                    )
                    is Effect.CantRegisterAccount -> state.copy(
                            isRegisteringInProgress = false

                    )
                    is Effect.NoEffect -> state
                }
    }

    class PostProcessorImpl : (OnboardingFeature.Action, OnboardingFeature.Effect, OnboardingFeature.State) -> OnboardingFeature.Action? {
        /**
         * This runs after the reducer, with the updated state. Example: config is ready and no
         * registration is running, but no account exists; Retry yields
         * CompositeAction([RegisterAnonymousAccount]). When both steps are done or running, it
         * returns null and the Retry does nothing.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
                if (action is Action.Execute && action.wish is Wish.Retry) {
                    val actions = ArrayList<Action>()
                    if (!state.isConfigInitialized && !state.isFetchingConfigInProgress)
                        actions.add(Action.InitializeRemoteConfig)

                    if (!state.isAnonymousAccountExist && !state.isRegisteringInProgress)
                        actions.add(Action.RegisterAnonymousAccount)

                    if (actions.isNotEmpty()) {
                        Action.CompositeAction(actions)
                    } else null
                } else null
    }

    class NewsPublisherImpl :
            (OnboardingFeature.Action, OnboardingFeature.Effect, OnboardingFeature.State) -> OnboardingFeature.News? {
        /**
         * Every call returns null, so the feature emits no news.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = null
    }

    class ActorImpl(
            private val remoteConfigUseCase: RemoteConfigUseCase,
            private val sessionController: SessionController
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * Each action in a composite is run against the same state snapshot that came with the
         * composite. flatMap merges their streams, so config and registration effects may
         * interleave.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> =
                when (action) {
                    is Action.Execute -> dispatchWish(action.wish, state)
                    is Action.RegisterAnonymousAccount -> registerAnonymousAccount(state)
                    is Action.InitializeRemoteConfig -> initializeRemoteConfig(state)
                    is Action.CompositeAction -> action.actions.toObservable()
                            .flatMap { innerAction -> invoke(state, innerAction) }
                }

        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> =
                when (wish) {
                    is Wish.Retry -> Effect.NoEffect.toObservable()
                }

        /**
         * An account that already exists is confirmed at once. A registration already in progress
         * yields nothing, which prevents a duplicate request. Otherwise RegisteringAccount is
         * emitted first, then either AnonymousAccountRegistered or, on error, CantRegisterAccount.
         * Every branch delivers its effects on the Android main thread.
         */
        private fun registerAnonymousAccount(state: State): Observable<Effect> {
            return when {
                state.isAnonymousAccountExist -> Effect.AnonymousAccountRegistered.toObservable<Effect>()
                state.isRegisteringInProgress -> Observable.empty()
                else -> sessionController.registerAnonymousAccount()
                        .map<Effect> { Effect.AnonymousAccountRegistered }
                        .toObservable()
                        .onErrorReturnItem(Effect.CantRegisterAccount)
                        .startWith(Effect.RegisteringAccount)
            }.observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The completion of init() becomes a RemoteConfigInitialized item, and any error is turned
         * into CantInitConfig before conversion, so this stream never fails. FetchingConfig is
         * always emitted ahead of the result.
         */
        private fun initializeRemoteConfig(state: State): Observable<Effect> {
            return when {
                state.isConfigInitialized -> Effect.RemoteConfigInitialized.toObservable<Effect>()
                state.isFetchingConfigInProgress -> Observable.empty()
                else -> remoteConfigUseCase.init()
                        .toSingle<Effect> { Effect.RemoteConfigInitialized }
                        .onErrorReturnItem(Effect.CantInitConfig)
                        .toObservable()
                        .startWith(Effect.FetchingConfig)
            }.observeOn(AndroidSchedulers.mainThread())
        }

    }
}
