/*
 * Tracks two onboarding prerequisites, remote config initialization and anonymous account
 * registration, as an MVICore feature. At start the bootstrapper requests config initialization,
 * and each wish is wrapped in Action.Execute. The actor runs each step asynchronously, emitting an
 * in-progress effect and then a success or failure effect on the main thread. The reducer sets the
 * four boolean flags in State from those effects. After a Retry, the post processor re-runs only
 * the steps that are neither finished nor running.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

/**
 * The initial state is read from remoteConfigUseCase.isInited and sessionController.isAuthorized()
 * at construction, so a step that is already done is not requested again.
 */
@FastOnboardingScope
class OnboardingFeature @Inject constructor(
    remoteConfigUseCase: RemoteConfigUseCase,
    sessionController: SessionController,
) : BaseFeature<OnboardingFeature.Wish,
        OnboardingFeature.Action,
        OnboardingFeature.Effect,
        OnboardingFeature.State,
        OnboardingFeature.News>(
    initialState = State(
        isConfigInitialized = remoteConfigUseCase.isInited,
        isAnonymousAccountExist = sessionController.isAuthorized(),
        isRegisteringInProgress = false,
        isFetchingConfigInProgress = false,
    ),
    bootstrapper = BootStrapperImpl(),
    wishToAction = Action::Execute,
    actor = ActorImpl(
        remoteConfigUseCase = remoteConfigUseCase,
        sessionController = sessionController
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    /**
     * Only config initialization starts here; account registration begins only through the post
     * processor after a Retry.
     */
    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> =
            Action.InitializeRemoteConfig.toObservable()
    }

    /**
     * Receives the state after the reducer has applied the effect of the same action, so for Retry
     * (NoEffect) it sees the unchanged state.
     */
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State
        ): Action? = if (action is Action.Execute && action.wish is Wish.Retry) {
            // Example: config not initialized and not fetching, account already existing gives
            // [InitializeRemoteConfig]. If both steps are done or running, the list is empty and
            // null is returned, so no follow-up action runs.
            listOfNotNull(
                Action.InitializeRemoteConfig
                    .takeIf { !state.isConfigInitialized && !state.isFetchingConfigInProgress },
                Action.RegisterAnonymousAccount
                    .takeIf { !state.isAnonymousAccountExist && !state.isRegisteringInProgress }
            ).takeIf { it.isNotEmpty() }?.let {
                Action.CompositeAction(it)
            }
        } else null
    }

    /**
     * Always returns null, since News has no subclasses to publish.
     */
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State
        ): News? {
            return null
        }

    }

    class ActorImpl(
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val sessionController: SessionController
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.RegisterAnonymousAccount -> registerAnonymousAccount(state)
                is Action.InitializeRemoteConfig -> initializeRemoteConfig(state)
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.CompositeAction -> action.actions.toObservable().flatMap { action ->
                    invoke(state, action)
                }
            }

        // The retry itself is handled by the post processor
        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                // NoEffect leaves state untouched but still causes the post processor to run for
                // this Retry.
                Wish.Retry -> Effect.NoEffect.toObservable<Effect>()
            }

        /**
         * Checks run in order: an existing account reports success at once, and a running
         * registration yields nothing, so no second request starts.
         */
        private fun registerAnonymousAccount(state: State): Observable<out Effect> =
            when {
                state.isAnonymousAccountExist -> Effect.AnonymousAccountRegistered.toObservable<Effect>()
                state.isRegisteringInProgress -> Observable.empty()
                else -> sessionController.registerAnonymousAccount()
                    .map<Effect> { Effect.AnonymousAccountRegistered }
                    .toObservable()
                    .onErrorReturnItem(Effect.CantRegisterAccount)
                    .startWith(Effect.RegisteringAccount)
            }.observeOn(AndroidSchedulers.mainThread())

        /**
         * Follows the same guard order as registration; completion of init() maps to
         * RemoteConfigInitialized and failure to CantInitConfig.
         */
        private fun initializeRemoteConfig(state: State): Observable<out Effect> =
            when {
                state.isConfigInitialized -> Effect.RemoteConfigInitialized.toObservable<Effect>()
                state.isFetchingConfigInProgress -> Observable.empty()
                else -> remoteConfigUseCase.init()
                    .toSingle<Effect> { Effect.RemoteConfigInitialized }
                    .onErrorReturnItem(Effect.CantInitConfig)
                    .toObservable()
                    .startWith(Effect.FetchingConfig)
            }.observeOn(AndroidSchedulers.mainThread())

    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                Effect.AnonymousAccountRegistered -> state.copy(
                    isAnonymousAccountExist = true,
                    isRegisteringInProgress = false
                )
                Effect.RemoteConfigInitialized -> state.copy(
                    isConfigInitialized = true,
                    isFetchingConfigInProgress = false
                )
                Effect.FetchingConfig -> state.copy(
                    isConfigInitialized = false,
                    isFetchingConfigInProgress = true
                )
                Effect.RegisteringAccount -> state.copy(
                    isAnonymousAccountExist = false,
                    isRegisteringInProgress = true
                )
                // Only the in-progress flag is cleared, so isConfigInitialized stays false,
                // failedToFetchConfig turns true and a later Retry requests the config again.
                Effect.CantInitConfig -> state.copy(isFetchingConfigInProgress = false)
                Effect.CantRegisterAccount -> state.copy(isRegisteringInProgress = false)
                // Emitted only for Retry.
                Effect.NoEffect -> state
            }

    }

    data class State(
        val isConfigInitialized: Boolean,
        val isAnonymousAccountExist: Boolean,
        val isRegisteringInProgress: Boolean,
        val isFetchingConfigInProgress: Boolean,
    ) {
        /**
         * Also true before any registration attempt, because both flags start false unless the
         * session is already authorized.
         */
        val failedToRegisterAccount: Boolean
            get() = !isRegisteringInProgress && !isAnonymousAccountExist

        /**
         * True when the config is neither loaded nor loading; in the initial state this depends on
         * remoteConfigUseCase.isInited.
         */
        val failedToFetchConfig: Boolean
            get() = !isFetchingConfigInProgress && !isConfigInitialized
    }

    sealed class Wish {
        object Retry : Wish()
    }

    sealed class Action {
        /**
         * Created by wishToAction for every wish.
         */
        data class Execute(val wish: Wish) : Action()
        /**
         * Produced only by the post processor. It holds one or two step actions.
         */
        data class CompositeAction(val actions: List<Action>) : Action()
        object InitializeRemoteConfig : Action()
        object RegisterAnonymousAccount : Action()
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

    sealed class News
}
