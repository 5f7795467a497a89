/*
 * Keeps track of a user session as an MVICore feature. When it is created it restores the saved
 * session times from storage and adds the time spent in the background to the stored total. When
 * asked, it decides whether to start a new session id. The actor runs storage calls on the io
 * scheduler and delivers effects on the main thread, and the reducer folds those effects into
 * State. The post processor chains follow-up actions, and the news publisher reports the current
 * session id after each decision. A generation requested before the restore finishes is put off by
 * a flag in State and run again once the restore has landed.
 */
package com.alnetor.ewaapp.session

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class SessionFeature(
    sessionTimeStorage: SessionTimeStorage,
) : BaseFeature<SessionFeature.Wish, SessionFeature.Action, SessionFeature.Effect, SessionFeature.State, SessionFeature.News>(
    initialState = State.EMPTY_INSTANCE,
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(sessionTimeStorage),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    //wishes
    sealed class Wish {
        object UpdateBackgroundTime : Wish()
        object GenerateNewSession : Wish()
    }

    // Only Execute comes from wishes. RestoreState comes from the bootstrapper, while
    // GenerateNewSession and OnFinishGenerating come from PostProcessorImpl.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object RestoreState : Action()
        object GenerateNewSession : Action()
        object OnFinishGenerating : Action()
    }

    sealed class Effect {
        data class RestoredState(
            val sessionId: String?,
            val startSessionTime: Instant,
            val lastBackgroundTimestamp: Instant,
        ) : Effect()

        object NotFoundSavedState : Effect()

        data class UpdatedBackgroundTime(val bgTime: Instant) : Effect()

        object FinishGeneratingProcess : Effect()

        /**
         * Tells the reducer to remember a pending generation that was requested while
         * State.restored was still false.
         */
        object WaitRestoreToGenerateNewSession : Effect()

        data class ResultGeneratedNewSession(
            val sessionId: String,
            val startSessionTime: Instant,
            val sessionTimeInBackground: Instant,
        ) : Effect()

        object SkipGenerateNewSession : Effect()

        object NoEffect : Effect()
    }

    // Instant.EPOCH marks an unset time. sessionTimeInBackground is a duration stored as an
    // Instant, counted as milliseconds since the epoch.
    data class State(
        val sessionId: String?,
        val startSessionTime: Instant,
        val lastBackgroundTimestamp: Instant,
        val sessionTimeInBackground: Instant,
        val restored: Boolean,
        val waitRestoredToGenerate: Boolean,
        val generatedOnForeground: Boolean,
    ) {
        companion object {
            val EMPTY_INSTANCE = State(
                sessionId = null,
                startSessionTime = Instant.EPOCH,
                lastBackgroundTimestamp = Instant.EPOCH,
                sessionTimeInBackground = Instant.EPOCH,
                restored = false,
                waitRestoredToGenerate = false,
                generatedOnForeground = false,
            )
        }
    }

    sealed class News {
        data class ResultGenerated(val sessionId: String) : News()
    }

    // Emits RestoreState when the feature is built, so restoring starts before any wish is
    // handled.
    class BootStrapperImpl : () -> Observable<Action> {

        override fun invoke(): Observable<Action> {
            return Action.RestoreState.toObservable()
        }
    }

    class ActorImpl(
        private val sessionTimeStorage: SessionTimeStorage,
    ) : (State, Action) -> Observable<out Effect> {

        /**
         * Blocks overlapping generations. It is set in generateNewSession and cleared only when
         * the OnFinishGenerating action reaches the actor.
         */
        private val generatingProcess = AtomicBoolean(false)

        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)

                is Action.RestoreState -> restoreSession()

                is Action.GenerateNewSession -> generateNewSession(state)

                is Action.OnFinishGenerating -> {
                    generatingProcess.set(false)
                    Effect.NoEffect.toObservable()
                }
            }
        }

        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> {
            return when (wish) {
                is Wish.UpdateBackgroundTime -> updateBackgroundTime()
                is Wish.GenerateNewSession -> generateNewSession(state)
            }
        }

        /**
         * Reads the saved model, updates the stored background total, then emits RestoredState.
         * Any error from the read or the save becomes NotFoundSavedState, so either way the
         * reducer ends with restored = true.
         */
        private fun restoreSession(): Observable<out Effect> {
            return sessionTimeStorage.readSaveTime()
                .toObservable()
                .flatMap { computeTimeInBackgroundAndSave(it) }
                .map<Effect> {
                    Effect.RestoredState(
                        sessionId = it.sessionId,
                        startSessionTime = it.startSessionTime,
                        lastBackgroundTimestamp = it.lastBackgroundTimestamp
                    )
                }
                .onErrorResumeNext(
                    Observable.defer {
                        Effect.NotFoundSavedState.toObservable()
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Adds the time since the last background timestamp to the stored background total and
         * saves the sum. For example, with now at 10_000 ms, the last background time at 4_000 and
         * a stored total of 1_000, it saves 7_000.
         */
        private fun computeTimeInBackgroundAndSave(sessionTimeModel: SessionTimeModel): Observable<SessionTimeModel> {
            return Instant.now()
                .toEpochMilli()
                .let { curMilli ->
                    val diff =
                        (curMilli - sessionTimeModel.lastBackgroundTimestamp.toEpochMilli()).let {
                            // A zero timestamp makes diff equal to now. Counting that would add
                            // the whole time since 1970, so the gap is treated as 0.
                            if (it == curMilli) { //если Instant.EPOCH
                                0
                            } else {
                                it
                            }
                        }
                    diff + sessionTimeModel.sessionTimeInBackground.toEpochMilli()
                }
                .let(Instant::ofEpochMilli)
                .let(sessionTimeStorage::saveSessionTimeInBackground)
                .toSingleDefault(sessionTimeModel)
                .toObservable()
        }

        /**
         * Takes the current time on subscription, saves it as the background timestamp, then emits
         * it. The reducer also clears generatedOnForeground.
         */
        private fun updateBackgroundTime(): Observable<out Effect> {
            return Observable.fromCallable { Instant.now() }
                .flatMap { bgTime ->
                    sessionTimeStorage.saveBackgroundTime(bgTime)
                        .andThen(Effect.UpdatedBackgroundTime(bgTime).toObservable())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun generateNewSession(state: State): Observable<out Effect> {
            // A generation is still running, so this request produces nothing.
            if (generatingProcess.get()) {
                return Effect.NoEffect.toObservable()
            }
            generatingProcess.set(true)
            // Before the restore, only a wait effect is emitted. PostProcessorImpl later issues
            // GenerateNewSession once restored and waitRestoredToGenerate are both true.
            return (if (state.restored) {
                Observable.fromCallable { state.isNeedStartNewSession() }
                    .flatMap { needGenerate ->
                        if (needGenerate) {
                            // The new session keeps the last background timestamp and resets the
                            // background total to zero (EPOCH).
                            val model =
                                SessionTimeModel(
                                    sessionId = UUID.randomUUID().toString(),
                                    startSessionTime = Instant.now(),
                                    lastBackgroundTimestamp = state.lastBackgroundTimestamp,
                                    sessionTimeInBackground = Instant.EPOCH,
                                )
                            sessionTimeStorage.saveTime(
                                model
                            )
                                .andThen(
                                    Effect.ResultGeneratedNewSession(
                                        sessionId = model.sessionId!!,
                                        startSessionTime = model.startSessionTime,
                                        sessionTimeInBackground = model.sessionTimeInBackground,
                                    ).toObservable()
                                )
                        } else {
                            Effect.SkipGenerateNewSession.toObservable()
                        }
                    }
            } else {
                Effect.WaitRestoreToGenerateNewSession.toObservable()
            })
                .flatMap { effect -> Observable.just(Effect.FinishGeneratingProcess, effect) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // The only place State changes. FinishGeneratingProcess and NoEffect leave it as it is.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.RestoredState -> state.copy(
                    sessionId = effect.sessionId,
                    startSessionTime = effect.startSessionTime,
                    lastBackgroundTimestamp = effect.lastBackgroundTimestamp,
                    restored = true
                )
                is Effect.NotFoundSavedState -> state.copy(
                    restored = true
                )
                is Effect.UpdatedBackgroundTime -> state.copy(
                    lastBackgroundTimestamp = effect.bgTime,
                    generatedOnForeground = false
                )
                is Effect.WaitRestoreToGenerateNewSession -> state.copy(
                    waitRestoredToGenerate = true
                )
                is Effect.ResultGeneratedNewSession -> state.copy(
                    sessionId = effect.sessionId,
                    startSessionTime = effect.startSessionTime,
                    sessionTimeInBackground = effect.sessionTimeInBackground,
                    waitRestoredToGenerate = false,
                    generatedOnForeground = true
                )
                is Effect.SkipGenerateNewSession -> state.copy(
                    waitRestoredToGenerate = false
                )
                is Effect.FinishGeneratingProcess,
                is Effect.NoEffect -> state
            }
        }
    }

    // Works on the state after reduction. For example, a GenerateNewSession wish before the
    // restore gives FinishGeneratingProcess and then WaitRestoreToGenerateNewSession, which sets
    // the flag while restored is still false, so nothing follows. The later RestoredState makes
    // both flags true, and GenerateNewSession is issued.
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return if (effect is Effect.FinishGeneratingProcess) {
                Action.OnFinishGenerating
            } else {
                // Any effect reduced while both flags hold issues GenerateNewSession again. Extra
                // attempts stop at the generatingProcess check, and the flag is cleared by the
                // Result or Skip effect.
                if (state.restored && state.waitRestoredToGenerate) {
                    Action.GenerateNewSession
                } else {
                    null
                }
            }
        }
    }

    // Publishes only after a generate or skip decision, using the sessionId already reduced into
    // state. On a skip this is the restored id.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            return when {
                // The !! needs sessionId to have been set by the restore or by a generation; a
                // null here throws.
                effect is Effect.ResultGeneratedNewSession || effect is Effect.SkipGenerateNewSession -> News.ResultGenerated(
                    state.sessionId!!
                )
                else -> null
            }
        }
    }
}
