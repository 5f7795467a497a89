/*
 * Runs the chat onboarding's startup steps (remote config init, anonymous account registration and
 * syncing the onboarding result) as an MVICore feature. Wishes become Action.Execute, the actor
 * turns each action into a stream of effects, the reducer folds those effects into State, and
 * after each effect the post-processor may feed a CompositeAction of restart steps back in. The
 * bootstrapper starts only the config step, so registration and result sync start only from a
 * Retry wish through the post-processor. State is saved and restored through the
 * AndroidTimeCapsule under the class-name key.
 */
package com.alnetor.ewaapp.onboarding.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.onboarding.chat.di.ChatOnboardingContainerScope
import com.alnetor.ewaapp.onboarding.chat.domain.models.OnboardingResult
import com.alnetor.extensions.toObservable
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

/**
 * The initial state is the one restored from the time capsule if present; otherwise it is built
 * from whether remote config is already inited and whether the session is already authorized.
 */
@ChatOnboardingContainerScope
class OnboardingFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    remoteConfigUseCase: RemoteConfigUseCase,
    sessionController: SessionController,
    onboardingRepository: OnboardingRepository,
) : BaseFeature<OnboardingFeature.Wish, OnboardingFeature.Action, OnboardingFeature.Effect, OnboardingFeature.State, OnboardingFeature.News>(
    initialState = timeCapsule.get(STATE_KEY)
        ?: State(
            isConfigInitialized = remoteConfigUseCase.isInited,
            isAnonymousAccountExist = sessionController.isAuthorized(),
        ),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(
        remoteConfigUseCase = remoteConfigUseCase,
        sessionController = sessionController,
        onboardingRepository = onboardingRepository,
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    init {
        // In-progress flags are not kept in the saved state
        timeCapsule.register(STATE_KEY) {
            // Clearing these matters because no stream survives a restore: a restored true flag
            // would make the actor return empty and the post-processor skip that step, so it could
            // never restart.
            state.copy(
                isRegisteringInProgress = false,
                isFetchingConfigInProgress = false,
                isResultSynchronizingInProgress = false,
            )
        }
    }

    // Each step has a done flag and an in-progress flag, and the reducer sets them as a pair:
    // starting a step clears done and sets in-progress, and success sets done and clears
    // in-progress.
    data class State(
        val isConfigInitialized: Boolean,
        val isAnonymousAccountExist: Boolean,
        val isResultSynchronized: Boolean = false,

        val isRegisteringInProgress: Boolean = false,
        val isFetchingConfigInProgress: Boolean = false,
        val isResultSynchronizingInProgress: Boolean = false,

        val result: OnboardingResult? = null,
    ) : Parcelable {

        /**
         * True whenever no attempt is running and no account exists, including before any attempt.
         * For example, a fresh state with isAnonymousAccountExist=false and no registration
         * running reports true.
         */
        val failedToRegisterAccount: Boolean
            get() = isRegisteringInProgress.not() && isAnonymousAccountExist.not()

        val failedToFetchConfig: Boolean
            get() = isFetchingConfigInProgress.not() && isConfigInitialized.not()

        val failedToSyncResult: Boolean
            get() = isResultSynchronizingInProgress.not() && isResultSynchronized.not()

        /**
         * Reads fields in exactly the order writeToParcel writes them; booleans are ints, and a
         * leading 0/1 int marks whether a result follows.
         */
        constructor(parcel: Parcel) : this(
            isConfigInitialized = parcel.readInt() != 0,
            isAnonymousAccountExist = parcel.readInt() != 0,
            isResultSynchronized = parcel.readInt() != 0,
            isRegisteringInProgress = parcel.readInt() != 0,
            isFetchingConfigInProgress = parcel.readInt() != 0,
            isResultSynchronizingInProgress = parcel.readInt() != 0,
            result = if (parcel.readInt() != 0) OnboardingResult.CREATOR.createFromParcel(parcel) else null,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isConfigInitialized) 1 else 0)
            parcel.writeInt(if (isAnonymousAccountExist) 1 else 0)
            parcel.writeInt(if (isResultSynchronized) 1 else 0)
            parcel.writeInt(if (isRegisteringInProgress) 1 else 0)
            parcel.writeInt(if (isFetchingConfigInProgress) 1 else 0)
            parcel.writeInt(if (isResultSynchronizingInProgress) 1 else 0)
            // The presence marker lets the parcel constructor restore a null result without
            // reading OnboardingResult data.
            if (result == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                result.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State = State(parcel)

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    sealed class Wish {
        object Retry : Wish()
        data class SaveResult(val result: OnboardingResult) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object RegisterAnonymousAccount : Action()
        object InitializeRemoteConfig : Action()
        object SyncResult : Action()
        data class CompositeAction(val actions: List<Action>) : Action()
    }

    sealed class Effect {
        object RegisteringAccount : Effect()
        object FetchingConfig : Effect()
        object SynchronizingResult : Effect()
        object CantRegisterAccount : Effect()
        object CantInitConfig : Effect()
        object CantSyncResult : Effect()
        object AnonymousAccountRegistered : Effect()
        object RemoteConfigInitialized : Effect()
        object SynchronizedResult : Effect()
        object NoEffect : Effect()
        data class SaveResult(val result: OnboardingResult) : Effect()
    }

    // Has no subclasses, so the feature publishes no news.
    sealed class News

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            // Only config init runs at start; registration and sync wait for a Retry wish.
            return Action.InitializeRemoteConfig.toObservable()
        }
    }

    class ActorImpl(
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val sessionController: SessionController,
        private val onboardingRepository: OnboardingRepository,
    ) : (State, Action) -> Observable<out Effect> {
        /**
         * A CompositeAction runs every child against the same state snapshot, and their effect
         * streams are merged, so effects from different steps can interleave.
         */
        override fun invoke(
            state: State,
            action: Action,
        ): Observable<out Effect> = when (action) {
            is Action.Execute -> dispatchWish(action.wish)
            is Action.InitializeRemoteConfig -> initializeRemoteConfig(state)
            is Action.RegisterAnonymousAccount -> registerAnonymousAccount(state)
            is Action.SyncResult -> syncResult(state)
            is Action.CompositeAction -> action.actions
                .toObservable()
                .flatMap { invoke(state, it) }
        }

        /**
         * Retry yields NoEffect only so that an effect exists for the post-processor to react to;
         * the state is left unchanged.
         */
        private fun dispatchWish(wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Retry -> Effect.NoEffect.toObservable()
            is Wish.SaveResult -> Effect.SaveResult(wish.result).toObservable()
        }.observeOn(AndroidSchedulers.mainThread())

        /**
         * The result depends on the state. An existing account reports success at once, a running
         * registration yields nothing so there are no duplicate calls, and otherwise
         * RegisteringAccount is emitted first, then success or CantRegisterAccount. Errors become
         * an effect, so the feature stream does not terminate.
         */
        private fun registerAnonymousAccount(state: State): Observable<Effect> {
            return when {
                state.isAnonymousAccountExist -> Effect.AnonymousAccountRegistered.toObservable<Effect>()
                state.isRegisteringInProgress -> Observable.empty()
                else -> sessionController
                    .registerAnonymousAccount()
                    .map<Effect> { Effect.AnonymousAccountRegistered }
                    .toObservable()
                    .onErrorReturnItem(Effect.CantRegisterAccount)
                    .startWith(Effect.RegisteringAccount)
            }.observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Follows the same pattern as registration: completion of init() maps to
         * RemoteConfigInitialized and any error maps to CantInitConfig, preceded by
         * FetchingConfig.
         */
        private fun initializeRemoteConfig(state: State): Observable<Effect> {
            return when {
                state.isConfigInitialized -> Effect.RemoteConfigInitialized.toObservable<Effect>()
                state.isFetchingConfigInProgress -> Observable.empty()
                else -> remoteConfigUseCase
                    .init()
                    .toSingle<Effect> { Effect.RemoteConfigInitialized }
                    .onErrorReturnItem(Effect.CantInitConfig)
                    .toObservable()
                    .startWith(Effect.FetchingConfig)
            }.observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Unlike the other steps, this does no in-progress or done check of its own; it relies on
         * the post-processor's guards. If result is null, the !! throw happens inside fromCallable
         * and ends as CantSyncResult rather than a crash. defer builds SynchronizedResult only
         * after the repository completes.
         */
        private fun syncResult(state: State): Observable<Effect> {
            return Maybe
                .fromCallable {
                    // It's called from actions and will be called only if result is not null
                    state.result!!
                }
                .flatMapCompletable { onboardingRepository.syncOnboardingResult(it) }
                .andThen(Observable.defer{ Effect.SynchronizedResult.toObservable<Effect>() })
                .onErrorReturnItem(Effect.CantSyncResult)
                .startWith(Effect.SynchronizingResult)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // Failure effects only clear the in-progress flag and leave the done flag false, which is what
    // makes the matching failedTo property turn true.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(
            state: State,
            effect: Effect,
        ): State = when (effect) {
            is Effect.NoEffect -> state
            is Effect.SaveResult -> state.copy(result = effect.result)
            is Effect.AnonymousAccountRegistered -> state.copy(
                isAnonymousAccountExist = true,
                isRegisteringInProgress = false,
            )
            is Effect.RemoteConfigInitialized -> state.copy(
                isConfigInitialized = true,
                isFetchingConfigInProgress = false,
            )
            is Effect.SynchronizedResult -> state.copy(
                isResultSynchronized = true,
                isResultSynchronizingInProgress = false,
            )
            is Effect.FetchingConfig -> state.copy(
                isConfigInitialized = false,
                isFetchingConfigInProgress = true,
            )
            is Effect.RegisteringAccount -> state.copy(
                isAnonymousAccountExist = false,
                isRegisteringInProgress = true,
            )
            is Effect.SynchronizingResult -> state.copy(
                isResultSynchronized = false,
                isResultSynchronizingInProgress = true,
            )
            is Effect.CantInitConfig -> state.copy(isFetchingConfigInProgress = false)
            is Effect.CantRegisterAccount -> state.copy(isRegisteringInProgress = false)
            is Effect.CantSyncResult -> state.copy(isResultSynchronizingInProgress = false)
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        // On retry, restarts every step that is neither done nor running
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State,
        ): Action? {
            // Only a Retry action triggers restarts. For example, with config initialized, no
            // account and not registering, and a non-null unsynced result that is not syncing,
            // this returns CompositeAction([RegisterAnonymousAccount, SyncResult]). When every
            // step is done or running, the list is empty and null means no follow-up action.
            return if (action is Action.Execute && action.wish is Wish.Retry) {
                buildList {
                    if (!state.isConfigInitialized && !state.isFetchingConfigInProgress) {
                        add(Action.InitializeRemoteConfig)
                    }

                    if (!state.isAnonymousAccountExist && !state.isRegisteringInProgress) {
                        add(Action.RegisterAnonymousAccount)
                    }

                    if (state.result != null
                        && !state.isResultSynchronizingInProgress
                        && !state.isResultSynchronized
                    ) {
                        add(Action.SyncResult)
                    }
                }.takeUnless { it.isEmpty() }?.let { Action.CompositeAction(it) }
            } else null
        }
    }

    // Always returns null, which matches News having no subclasses.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(
            action: Action,
            effect: Effect,
            state: State,
        ): News? = null
    }

    companion object {
        /**
         * The same key is used for both get and register, so the restored state is the one this
         * feature saved.
         */
        private val STATE_KEY = OnboardingFeature::class.java.name
    }
}
