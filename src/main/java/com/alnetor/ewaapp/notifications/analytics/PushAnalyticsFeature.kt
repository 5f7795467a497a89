/*
 * Keeps the push-analytics parameters and session id of the current session in memory, and
 * restores them from and saves them to PushParamsStorage. At startup the bootstrapper sends
 * Restore, which reads the stored session off the main thread and turns it into an ObtainState
 * effect. Each AddPushParams wish first saves the converted params and only then yields
 * ObtainPushParams, which replaces the state and publishes NewParamsWasApplied. The reducer
 * ignores a restored state once a session id is already set, so a slow restore cannot overwrite a
 * newer session.
 */
package com.alnetor.ewaapp.notifications.analytics

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.Action
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.ActorImpl
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.BootStrapperImpl
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.Effect
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.News
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.NewsPublisherImpl
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.ReducerImpl
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.State
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature.Wish
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PushAnalyticsFeature(
    pushParamsStorage: PushParamsStorage
): BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(nativeParams = emptyMap(), sessionId = null),
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(pushParamsStorage),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    // A null sessionId means no session has been restored or added yet, and the reducer relies on
    // that.
    data class State(
        val nativeParams: Map<String, String>,
        val sessionId: String?
    )

    sealed class Wish {
        data class AddPushParams(val pushAnalyticParams: PushAnalyticParams, val sessionId: String): Wish()
    }

    sealed class Action {
        object Restore : Action()

        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        data class ObtainPushParams(val sessionWithNativeParams: SessionWithNativeParams) : Effect()

        data class ObtainState(val state: State) : Effect()

        object NoEffect : Effect()
    }

    sealed class News {
        data class NewParamsWasApplied(val sessionId: String): News()
    }

    class BootStrapperImpl: () -> Observable<Action> {
        override fun invoke(): Observable<Action> = Action.Restore.toObservable()
    }

    class ActorImpl(private val pushParamsStorage: PushParamsStorage): (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            // Any action other than Execute is treated as Restore.
            return if (action is Action.Execute) {
                dispatchWish(action.wish)
            } else {
                restoreSession()
            }
        }

        private fun dispatchWish(wish: Wish): Observable<out Effect> {
            return when(wish) {
                is Wish.AddPushParams -> addPushParams(wish.pushAnalyticParams, wish.sessionId)
            }
        }

        // Falls back to an empty state when nothing valid is stored
        private fun restoreSession(): Observable<out Effect> {
            // readState fails rather than emitting when the key is missing, the JSON does not
            // parse, or a field is null, so onErrorResumeNext below catches all of these cases.
            return pushParamsStorage.readState().toObservable()
                .map { sessionWithNativeParams ->
                    State(nativeParams = sessionWithNativeParams.nativeParams, sessionId = sessionWithNativeParams.sessionId)
                }
                .onErrorResumeNext(
                    Observable.defer {
                        // defer builds the fallback state only when an error actually occurs.
                        State(nativeParams = emptyMap(), sessionId = null).toObservable()
                    }
                )
                .map { restoredState ->
                    Effect.ObtainState(restoredState)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun addPushParams(pushAnalyticParams: PushAnalyticParams, sessionId: String): Observable<out Effect> {
            // fromCallable runs toNativeParams lazily, on the io scheduler set below.
            return Observable.fromCallable { SessionWithNativeParams(sessionId, pushAnalyticParams.toNativeParams()) }
                .flatMap { sessionWithNativeParams ->
                    return@flatMap pushParamsStorage.saveSession(sessionWithNativeParams)
                        .doOnComplete { Timber.d("Save push analytic params for current session: $sessionWithNativeParams") }
                        .andThen(Effect.ObtainPushParams(sessionWithNativeParams).toObservable())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    class ReducerImpl: (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // Starts from the current state, so any effect that matches no branch leaves it
            // unchanged.
            var newState = state

            when (effect) {
                is Effect.ObtainPushParams -> {
                    val sessionId = effect.sessionWithNativeParams.sessionId
                    // Both fields are replaced together, so the in-memory state matches what was
                    // just saved.
                    newState = newState.copy(nativeParams = effect.sessionWithNativeParams.nativeParams, sessionId = sessionId)
                }
                is Effect.ObtainState -> {
                    // Replaces the whole state instead of merging into it, unless a session was already added.
                    if (state.sessionId == null) {
                        // Example: a wish for session "s2" finishes before the restore reads the
                        // stored "s1". sessionId is then already "s2", this branch is skipped, and
                        // "s1" is dropped.
                        newState = effect.state
                    }
                }
                else -> Unit
            }

            // An ObtainState that arrives after a session has been set returns the state
            // unchanged.
            return newState
        }
    }

    class NewsPublisherImpl: (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // News is published only after a successful save, and restoring never emits news.
            return if (effect is Effect.ObtainPushParams) {
                News.NewParamsWasApplied(effect.sessionWithNativeParams.sessionId)
            } else null
        }
    }
}
