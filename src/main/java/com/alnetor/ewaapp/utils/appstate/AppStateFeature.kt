/*
 * Keeps the app's current AppState and lifecycle state in an MVICore feature and exposes them
 * through the AppStateManager interface. At startup the bootstrapper emits RestoreState, which
 * loads a stored AppState on an IO thread unless the state already holds one. Setting appState
 * saves the value to storage before the reducer applies it. Each wish is wrapped in
 * Action.Execute, turned into an effect by the actor, and reduced into a new State. Restore and
 * update effects are also republished as News, and all effects are observed on the Android main
 * thread.
 */
package com.alnetor.ewaapp.utils.appstate

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import com.alnetor.extensions.wrap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppStateFeature @Inject constructor(
    appStateStorage: AppStateStorage
) : BaseFeature<AppStateFeature.Wish, AppStateFeature.Action, AppStateFeature.Effect, AppStateFeature.State, AppStateFeature.News>(
    initialState = State.EMPTY_INSTANCE,
    bootstrapper = BootStrapperImpl(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(appStateStorage),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
), AppStateManager {

    override var appState: AppState?
        get() = state.appState
        set(value) {
            // A null assignment is ignored, so this setter cannot clear the app state. A non-null
            // value is saved asynchronously first, so a read right after assignment can still
            // return the previous value.
            value?.let { accept(Wish.UpdateAppState(value)) }
        }

    override var lifecycleAppState: LifecycleAppState
        get() = state.lifeCycleAppState
        set(value) {
            // Lifecycle changes skip storage, but the effect is still delivered through the
            // main-thread scheduler, so the state may update after this call returns.
            accept(Wish.UpdateLifecycleAppState(value))
        }

    // Emits only states that carry an app state
    override val appStateObservable: Observable<AppState> =
        this.wrap().flatMap { value ->
            value.appState
                ?.let { result -> Observable.just(result) }
                ?: Observable.empty()
        }

    data class State(
        val appState: AppState?,
        val lifeCycleAppState: LifecycleAppState
    ) {
        companion object {
            /**
             * Starts with no app state and the lifecycle at BACKGROUND until a restore or a wish
             * changes them.
             */
            val EMPTY_INSTANCE = State(null, LifecycleAppState.BACKGROUND)
        }
    }

    sealed class Wish {
        data class UpdateAppState(val appState: AppState) : Wish()
        data class UpdateLifecycleAppState(val lifeCycleAppState: LifecycleAppState) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        /**
         * Only the bootstrapper issues this; no wish maps to it.
         */
        object RestoreState : Action()
    }

    sealed class Effect {
        data class RestoredAppState(val appState: AppState) : Effect()
        object NotFoundAppState : Effect()
        data class UpdatedAppState(val appState: AppState) : Effect()
        data class UpdatedLifecycleAppState(val lifecycleAppState: LifecycleAppState) : Effect()
        /**
         * Leaves the state unchanged and publishes no news, the same as NotFoundAppState.
         */
        object NoEffect : Effect()
    }

    sealed class News {
        data class UpdatedAppState(val appState: AppState) : News()
        data class UpdatedLifecycleAppState(val lifecycleAppState: LifecycleAppState) : News()
    }

    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> {
            return Action.RestoreState.toObservable()
        }
    }

    class ActorImpl(
        private val appStateStorage: AppStateStorage
    ) : (State, Action) -> Observable<out Effect> {

        override fun invoke(
            state: State,
            action: Action
        ): Observable<out Effect> =
            when (action) {
                is Action.Execute -> {
                    dispatchWish(action.wish)
                }
                Action.RestoreState -> {
                    // The current state is passed in so the restore can skip storage when an app
                    // state was already set before bootstrapping ran.
                    restoreAppState(state)
                }
            }

        private fun dispatchWish(wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.UpdateAppState -> {
                    updateAppState(wish.appState)
                }
                is Wish.UpdateLifecycleAppState -> {
                    updateLifecycleAppState(wish.lifeCycleAppState)
                }
            }
        }

        private fun restoreAppState(state: State): Observable<out Effect> {
            return state.toObservable()
                .flatMap {
                    // If the state already has an app state, this emits NoEffect. If appState is
                    // null, it reads storage and emits RestoredAppState with the loaded value.
                    if (it.appState != null) {
                        Effect.NoEffect.toObservable()
                    } else {
                        appStateStorage.readAppState()
                            .toObservable()
                            .map { appState -> Effect.RestoredAppState(appState) }
                    }
                }
                .onErrorResumeNext(
                    Observable.defer { Effect.NotFoundAppState.toObservable() }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun updateAppState(appState: AppState): Observable<out Effect> {
            return Observable.fromCallable { appState }
                .flatMap {
                    // andThen emits UpdatedAppState only after the save completes. A failed save
                    // passes its error on instead of producing an effect, because this chain has
                    // no error fallback.
                    appStateStorage.saveAppState(it).andThen(Effect.UpdatedAppState(it).toObservable())

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun updateLifecycleAppState(lifecycleAppState: LifecycleAppState): Observable<out Effect>  {
            // Nothing is written to storage, so the lifecycle state lives only in memory and
            // starts at BACKGROUND each time the feature is created.
            return Effect.UpdatedLifecycleAppState(lifecycleAppState)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
        }

    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // Restore and update both replace appState, while NotFoundAppState and NoEffect return
            // the same state object.
            return when (effect) {
                is Effect.RestoredAppState -> state.copy(appState = effect.appState)
                is Effect.UpdatedAppState -> state.copy(appState = effect.appState)
                is Effect.UpdatedLifecycleAppState -> state.copy(lifeCycleAppState = effect.lifecycleAppState)
                is Effect.NotFoundAppState,
                is Effect.NoEffect -> state
            }
        }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * Always returns null, so no effect ever triggers a follow-up action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // A restore publishes the same UpdatedAppState news as an explicit update, so
            // listeners cannot tell the two apart.
            return when (effect) {
                is Effect.RestoredAppState -> News.UpdatedAppState(effect.appState)
                is Effect.UpdatedAppState -> News.UpdatedAppState(effect.appState)
                is Effect.UpdatedLifecycleAppState -> News.UpdatedLifecycleAppState(effect.lifecycleAppState)
                else -> null
            }
        }

    }
}
