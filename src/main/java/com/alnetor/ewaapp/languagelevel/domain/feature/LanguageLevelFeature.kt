/*
 * Loads the lesson ranges for one lesson id through MVICore, holds them in state and keeps that
 * state in the time capsule so it survives recreation. Each wish is wrapped in Execute, and the
 * actor turns it into a LessonIdChanged effect followed by a LessonRangesLoaded effect from the
 * repository, retrying failures. The reducer clears the ranges when the id changes and stores them
 * when they arrive. Every loaded list is also published as news.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewaapp.languagelevel.domain.entity.LessonRange
import com.alnetor.ewaapp.languagelevel.domain.repository.LanguageLevelTestRepository
import com.alnetor.ewaapp.languagelevel.ui.container.di.LanguageLevelScope
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.parcel.Parcelize
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Initial state and bootstrapper both read the saved state, so a state restored with a lesson id
 * but no ranges, for example after a load was cut off, starts that load again.
 */
@LanguageLevelScope
class LanguageLevelFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule,
    internetState: InternetState,
    languageLevelTestRepository: LanguageLevelTestRepository
) : BaseFeature<LanguageLevelFeature.Wish, LanguageLevelFeature.Action, LanguageLevelFeature.Effect, LanguageLevelFeature.State, LanguageLevelFeature.News>
    (
    initialState = timeCapsule.get(STATE_KEY) ?: State(null, emptyList()),
    bootstrapper =
    BootStrapperImpl(timeCapsule.get<State>(STATE_KEY)?.lessonId, timeCapsule.get<State>(STATE_KEY)?.lessonRanges?: emptyList()),
    wishToAction = { wish -> Action.Execute(wish) },
    actor = ActorImpl(internetState, languageLevelTestRepository),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    init {
        // The lambda reads the feature's state only when the capsule saves, so the latest state is
        // stored under STATE_KEY.
        timeCapsule.register(STATE_KEY) { state }
    }

    sealed class Wish {
        data class LoadResultsRangesForLesson(val lessonId: String) : Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class LoadResultsRangesForLesson(val lessonId: String) : Action()
    }

    sealed class Effect {
        data class LessonIdChanged(val lessonId: String) : Effect()
        data class LessonRangesLoaded(val lessonRanges: List<LessonRange>) : Effect()
    }

    @Parcelize
    data class State(
        val lessonId: String?,
        val lessonRanges: List<LessonRange>
    ): Parcelable {
        /**
         * first throws NoSuchElementException when no range contains value, which includes any
         * call before ranges have loaded; with ranges 0..40 and 41..100, a value of 50 returns the
         * second.
         */
        fun getLessonRange(value: Int) = lessonRanges.first { range -> value in range.resultsRange }
    }

    sealed class News {
        data class LessonRangesLoaded(val lessonRanges: List<LessonRange>) : News()
    }

    class BootStrapperImpl(
        private val lessonId: String?,
        private val lessonRanges: List<LessonRange>
    ) : () -> Observable<LanguageLevelFeature.Action> {
        override fun invoke(): Observable<LanguageLevelFeature.Action> {
            // A fresh start has a null id and emits nothing, and a restored state that already has
            // ranges needs no reload.
            return if (lessonRanges.isEmpty() && lessonId != null) {
                Action.LoadResultsRangesForLesson(lessonId).toObservable()
            } else {
                Observable.empty()
            }
        }
    }

    class ActorImpl(
        private val internetState: InternetState,
        private val languageLevelTestRepository: LanguageLevelTestRepository
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> =
            when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.LoadResultsRangesForLesson -> loadLessonRanges(action.lessonId)
            }

        private fun dispatchWish(wish: Wish, state: State): Observable<out Effect> =
            when (wish) {
                is Wish.LoadResultsRangesForLesson -> {
                    // LessonIdChanged sets the id as soon as a load starts, so a repeated wish for
                    // the same lesson is ignored even while its ranges are still loading.
                    if (state.lessonId != wish.lessonId) loadLessonRanges(wish.lessonId)
                    else Observable.empty()
                }
            }

        /**
         * startWith emits LessonIdChanged before any repository result, so the reducer records the
         * new id and drops the old ranges first.
         */
        private fun loadLessonRanges(lessonId: String): Observable<out Effect> =
            languageLevelTestRepository.geaLessonRanges(lessonId)
                .subscribeOn(Schedulers.io())
                .map { languageLevel -> Effect.LessonRangesLoaded(languageLevel) as Effect }
                .toObservable()
                // Network errors retry once the connection is back, other errors after 3 seconds
                .retryWhen { errors ->
                    errors.concatMap {
                        // Network errors wait for the next true from internetState, and take(1)
                        // allows one retry per reconnection; any other error retries after 3
                        // seconds, with no limit on attempts.
                        when (it) {
                            is NetworkException.UnknownNetworkException,
                            is NetworkException.TimeoutNetworkException,
                            is NetworkException.ConnectionNetworkException ->
                                internetState.getObservable().filter { it }.take(1)
                            else -> Observable.timer(3000, TimeUnit.MILLISECONDS, Schedulers.io())
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.LessonIdChanged(lessonId))
    }

    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.LessonRangesLoaded -> state.copy(
                    lessonRanges = effect.lessonRanges
                )
                is Effect.LessonIdChanged -> state.copy(
                    lessonId = effect.lessonId, lessonRanges = emptyList()
                )
            }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * Effects never trigger follow-up actions.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }

    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        /**
         * Only loaded ranges become news; a LessonIdChanged effect publishes nothing.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.LessonRangesLoaded -> News.LessonRangesLoaded(
                lessonRanges = effect.lessonRanges
            )
            else -> null
        }
    }

    companion object {
        /**
         * The class's full name is the capsule key, giving this feature a single saved state slot.
         */
        private val STATE_KEY: String = LanguageLevelFeature::class.java.name
    }
}
