/*
 * Tracks app sub-sessions as an MVICore feature. At start the bootstrapper restores the saved
 * sub-session from SubSessionTimeRepository, and later wishes start, continue or retype a
 * sub-session or record when the app went to the background. Each wish becomes Action.Execute. The
 * actor turns actions into effects, saving through the repository on the io scheduler and
 * delivering on the Android main thread. The reducer folds effects into State, and the
 * post-processor and news publisher react to every effect. Generating a session needs the restore
 * to finish first: until isRestored is set, a request only marks waitRestored, and the
 * post-processor re-issues GenerateNewSession once both flags are true.
 */
package com.alnetor.ewaapp.session.subsession

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Instant

/**
 * The repository is handed only to the actor, so every read and write of saved sub-session data
 * goes through ActorImpl.
 */
class SubSessionFeature(
    subSessionTimeRepository: SubSessionTimeRepository,
) : BaseFeature<
        SubSessionFeature.Wish,
        SubSessionFeature.Action,
        SubSessionFeature.Effect,
        SubSessionFeature.State,
        SubSessionFeature.News
        >(
    initialState = State.EMPTY_STATE,
    bootstrapper = BootStrapperImpl(),
    wishToAction = { wish: Wish -> Action.Execute(wish) },
    actor = ActorImpl(subSessionTimeRepository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // timeInBackground holds an accumulated millisecond total wrapped in an Instant, not a point
    // in time. isRestored turns true once saved data has been reduced, and waitRestored records a
    // session request that arrived before that.
    data class State(
        val subSessionStartTime: Instant,
        val lastBackgroundTimestamp: Instant,
        val subSessionType: SubSessionTypes,
        val lastSubSessionType: SubSessionTypes,
        val timeInBackground: Instant,
        val isRestored: Boolean,
        val waitRestored: Boolean
    ) {
        companion object {
            /**
             * With both flags false, generateNewSession only answers WaitRestoreSession until the
             * bootstrapped RestoreState effect is reduced.
             */
            val EMPTY_STATE = State(
                subSessionStartTime = Instant.EPOCH,
                lastBackgroundTimestamp = Instant.EPOCH,
                subSessionType = SubSessionTypes.FIRST_LAUNCH,
                lastSubSessionType = SubSessionTypes.FIRST_LAUNCH,
                timeInBackground = Instant.EPOCH,
                isRestored = false,
                waitRestored = false
            )
        }
    }

    sealed class Wish {
        object GenerateNewSession : Wish()
        object UpdateBackgroundTime : Wish()
        data class ChangeSubSessionType(val subSessionTypes: SubSessionTypes) : Wish()
        data class ChangeSubSessionTypeByDeepLink(val subSessionTypes: SubSessionTypes) : Wish()
    }

    // RestoreState comes only from the bootstrapper and GenerateNewSession only from the
    // post-processor; every wish arrives wrapped in Execute.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        object RestoreState : Action()
        object GenerateNewSession : Action()
    }

    sealed class Effect {
        data class NewSessionGenerated(
            val subSessionStartTime: Instant,
            val lastBackgroundTimestamp: Instant,
            val subSessionTypes: SubSessionTypes,
            val timeInBackground: Instant
        ) : Effect()
        data class ChangeSubSessionType(val subSessionTypes: SubSessionTypes) : Effect()

        data class UpdateBackgroundTime(val backgroundTime: Instant) : Effect()

        object ContinueSession : Effect()
        object WaitRestoreSession : Effect()

        /**
         * Unlike NewSessionGenerated, this keeps the saved current and last types apart instead of
         * setting both to one value.
         */
        data class RestoreState(
            val subSessionStartTime: Instant,
            val subSessionType: SubSessionTypes,
            val lastSubSessionType: SubSessionTypes,
            val lastBackgroundTimestamp: Instant,
            val timeInBackground: Instant
        ) : Effect()
    }

    sealed class News {
        object SubSessionGenerated : News()
    }

    // Emits RestoreState once at startup, which starts the load and the background-time accounting
    // in ActorImpl.
    class BootStrapperImpl : Function0<Observable<Action>> {
        override fun invoke(): Observable<Action> {
            return Action.RestoreState.toObservable()
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.NewSessionGenerated -> {
                    // A fresh sub-session makes the current type also the last type and clears
                    // waitRestored, so the post-processor's restored-and-waiting rule stops firing
                    // after this effect.
                    state.copy(
                        subSessionStartTime = effect.subSessionStartTime,
                        lastBackgroundTimestamp = effect.lastBackgroundTimestamp,
                        subSessionType = effect.subSessionTypes,
                        lastSubSessionType = effect.subSessionTypes,
                        timeInBackground = effect.timeInBackground,
                        waitRestored = false
                    )
                }

                is Effect.UpdateBackgroundTime -> {
                    // Only the timestamp moves here; it is added to the accumulated background
                    // total at the next restore.
                    state.copy(lastBackgroundTimestamp = effect.backgroundTime)
                }

                is Effect.ContinueSession -> {
                    // Clearing the flag ends a pending request when the actor decided no new
                    // sub-session is needed.
                    state.copy(waitRestored = false)
                }

                is Effect.RestoreState -> state.copy(
                    subSessionStartTime = effect.subSessionStartTime,
                    lastBackgroundTimestamp = effect.lastBackgroundTimestamp,
                    subSessionType = effect.subSessionType,
                    lastSubSessionType = effect.lastSubSessionType,
                    timeInBackground = effect.timeInBackground,
                    isRestored = true
                )

                is Effect.WaitRestoreSession -> state.copy(waitRestored = true)
                is Effect.ChangeSubSessionType -> {
                    // Restarts the start time at now and swaps the type but keeps
                    // lastSubSessionType. The post-processor then always issues
                    // GenerateNewSession, which reads this new type from the state.
                    state.copy(
                        subSessionStartTime = Instant.now(),
                        subSessionType = effect.subSessionTypes
                    )
                }
            }
        }
    }

    class ActorImpl(private val subSessionTimeRepository: SubSessionTimeRepository) : Function2<State, Action, Observable<out Effect>> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {

                is Action.Execute -> dispatchWish(action.wish, state)

                is Action.RestoreState -> {
                    // The stored model gets its background total updated and saved before the
                    // effect is built, so the restored state already carries the new total.
                    subSessionTimeRepository.readSession()
                        .toObservable()
                        .flatMap(::computeTimeInBackgroundAndSave)
                        .map {
                            Effect.RestoreState(
                                subSessionStartTime = it.subSessionStartTime,
                                lastSubSessionType = it.lastSubSessionTypes,
                                subSessionType = it.subSessionTypes,
                                lastBackgroundTimestamp = it.lastBackgroundTimestamp,
                                timeInBackground = it.timeInBackground
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                is Action.GenerateNewSession -> generateNewSession(state)
            }
        }

        /**
         * Example: now is 10_000 ms, last background is 4_000 ms and the stored total is 2_000 ms,
         * so 8_000 ms is saved. The model emitted is the one read, carrying the new total.
         */
        private fun computeTimeInBackgroundAndSave(subSessionTimeModel: SubSessionTimeModel): Observable<SubSessionTimeModel> {
            // Both values are compared in epoch milliseconds.
            val timeStamp = Instant.now().toEpochMilli()
            // For a saved timestamp of EPOCH the difference equals the current time exactly, which
            // the next check relies on to detect that case.
            val timeInBgSinceLastUse = timeStamp.minus(subSessionTimeModel.lastBackgroundTimestamp.toEpochMilli())
            // No background timestamp saved yet (EPOCH): nothing to add
            val correctBgTime = if (timeInBgSinceLastUse == timeStamp) 0L else timeInBgSinceLastUse
            // The total stays a count of milliseconds, so 8_000 ms is saved as the Instant 8
            // seconds after EPOCH.
            val timeInBackgroundAdditional = subSessionTimeModel.timeInBackground.toEpochMilli().plus(correctBgTime)
            // toSingleDefault emits the rebuilt model only after the save completes, so a failed
            // save yields no model.
            return subSessionTimeRepository
                .saveTimeInBackground(Instant.ofEpochMilli(timeInBackgroundAdditional))
                .toSingleDefault(
                    SubSessionTimeModel(
                        subSessionStartTime = subSessionTimeModel.subSessionStartTime,
                        lastBackgroundTimestamp = subSessionTimeModel.lastBackgroundTimestamp,
                        subSessionTypes = subSessionTimeModel.subSessionTypes,
                        lastSubSessionTypes = subSessionTimeModel.lastSubSessionTypes,
                        timeInBackground = Instant.ofEpochMilli(timeInBackgroundAdditional)
                    )
                )
                .toObservable()
        }

        /**
         * A plain type change emits its effect at once without saving the type, while the
         * deep-link variant saves it first. Both are then followed by GenerateNewSession from the
         * post-processor.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> = when (wish) {
            is Wish.GenerateNewSession -> generateNewSession(state)
            is Wish.UpdateBackgroundTime -> updateBackgroundTime()
            is Wish.ChangeSubSessionType -> Effect.ChangeSubSessionType(wish.subSessionTypes).toObservable()
            is Wish.ChangeSubSessionTypeByDeepLink -> changeSubSessionTypeByDeeplink(wish.subSessionTypes)
        }

        /**
         * The effect is emitted only after the type save completes.
         */
        private fun changeSubSessionTypeByDeeplink(subSessionTypes: SubSessionTypes): Observable<out Effect> {
            return subSessionTimeRepository.saveSubSessionType(subSessionTypes)
                .andThen(Effect.ChangeSubSessionType(subSessionTypes).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        private fun generateNewSession(state: State): Observable<out Effect> {
            // Before the restore is reduced, only WaitRestoreSession is emitted; the
            // post-processor retries once isRestored becomes true.
            return if (state.isRestored) {
                // The check runs inside fromCallable, so it is evaluated at subscription on the io
                // scheduler against the state passed to the actor.
                Observable.fromCallable { state.isNeedStartNewSession() }
                    .flatMap { isNeedNewSession ->
                        takeIf { isNeedNewSession }
                            ?.let {
                                // The new model starts now with a zero background total and keeps
                                // the state's background timestamp; the current and last types are
                                // both set to the state's current type.
                                val newSubSessionTimeModel = SubSessionTimeModel(
                                    subSessionStartTime = Instant.now(),
                                    lastBackgroundTimestamp = state.lastBackgroundTimestamp,
                                    subSessionTypes = state.subSessionType,
                                    lastSubSessionTypes =  state.subSessionType,
                                    timeInBackground = Instant.EPOCH
                                )
                                // NewSessionGenerated follows only a completed saveTimeModel. When
                                // isNeedNewSession is false, takeIf yields null and the
                                // ContinueSession fallback is emitted instead.
                                subSessionTimeRepository.saveTimeModel(newSubSessionTimeModel).andThen(
                                    Effect.NewSessionGenerated(
                                        subSessionStartTime = newSubSessionTimeModel.subSessionStartTime,
                                        lastBackgroundTimestamp = newSubSessionTimeModel.lastBackgroundTimestamp,
                                        subSessionTypes = newSubSessionTimeModel.subSessionTypes,
                                        timeInBackground = newSubSessionTimeModel.timeInBackground
                                    ).toObservable()
                                )
                            } ?: Effect.ContinueSession.toObservable()
                    }
            } else {
                // This sets waitRestored, which the post-processor turns into a new
                // GenerateNewSession after RestoreState is reduced.
                Effect.WaitRestoreSession.toObservable()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The instant is captured once on the io scheduler, and that same value goes to storage
         * and to the effect, so saved and in-memory timestamps match.
         */
        private fun updateBackgroundTime(): Observable<out Effect> {
            return Observable.fromCallable {
                Instant.now()
            }.flatMap { bgTime ->
                subSessionTimeRepository.saveBackgroundTime(bgTime)
                    .andThen(Effect.UpdateBackgroundTime(bgTime).toObservable())
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    class PostProcessorImpl : Function3<Action, Effect, State, Action?> {
        override fun invoke(action: Action, effect: Effect, state: State): Action? {
            return when {
                // This rule is checked first, so a type change always re-runs session generation;
                // before the restore, that run only marks waitRestored.
                effect is Effect.ChangeSubSessionType -> Action.GenerateNewSession
                // This fires after any effect while the state is restored and still waiting, for
                // example right after RestoreState is reduced with waitRestored true.
                // NewSessionGenerated and ContinueSession clear waitRestored, which stops the
                // repetition.
                state.isRestored && state.waitRestored -> Action.GenerateNewSession
                else -> null
            }
        }
    }

    class NewsPublisherImpl : Function3<Action, Effect, State, News?> {
        override fun invoke(action: Action, effect: Effect, state: State): News? {
            // Both outcomes of a restored GenerateNewSession publish the same news, so listeners
            // cannot tell a new sub-session from a continued one. WaitRestoreSession publishes
            // nothing.
            return when {
                effect is Effect.NewSessionGenerated -> News.SubSessionGenerated
                effect is Effect.ContinueSession -> News.SubSessionGenerated
                else -> null
            }
        }
    }
}
