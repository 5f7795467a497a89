/*
 * Clears cached courses and resets all course progress on request, then reports completion as
 * news. A wish becomes Action.Execute, and the actor runs both repository cleanups on the io
 * scheduler and emits DataCleaned on the main thread. The reducer leaves state untouched, the news
 * publisher turns the effect into News.DataCleaned, and the post-processor starts no follow-up
 * action. Nothing in this code reads State.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.testpackage.bottomnavigation.di.BottomNavigationScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@BottomNavigationScope
class DataCleanerFeature @Inject constructor(
    coursesRepository: CommonCoursesRepository,
    courseProgressRepository: CourseProgressRepository,
) : BaseFeature<DataCleanerFeature.Wish, DataCleanerFeature.Action, DataCleanerFeature.Effect,
        DataCleanerFeature.State, DataCleanerFeature.News>(
    initialState = State(),
    wishToAction = { Action.Execute(it) },
    actor = ActorImpl(coursesRepository, courseProgressRepository),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
    postProcessor = PostProcessorImpl()
) {
    data class State(val yourData: Any? = null)

    sealed class Wish {
        object ClearCoursesData: Wish()
    }

    sealed class Action {
        data class Execute(val wish: Wish) : Action()
    }

    sealed class Effect {
        object DataCleaned : Effect()
    }

    sealed class News {
        object DataCleaned : News()
    }

    class ActorImpl(
        private val coursesRepository: CommonCoursesRepository,
        private val courseProgressRepository: CourseProgressRepository,
    ) : Actor<State, Action, Effect> {
        /**
         * The when has one branch because Execute is the only Action, which wishToAction builds
         * from every incoming wish.
         */
        override fun invoke(state: State, action: Action): Observable<Effect> = when (action) {
            is Action.Execute -> dispatchWish(action.wish, state)
        }

        // Errors of either cleanup are swallowed so the DataCleaned effect is always emitted.
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> = when (wish) {
            is Wish.ClearCoursesData -> {
                // mergeArray subscribes to both cleanups at once and completes only after both
                // finish. Each source ends in onErrorComplete, so the merged Completable never
                // errors.
                val completable = Completable.mergeArray(
                    coursesRepository.clearCourses()
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete(),
                    courseProgressRepository.resetAllProgress()
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete()
                )
                // toSingleDefault turns completion into a single DataCleaned value. observeOn
                // moves that effect to the main thread before the reducer and news publisher see
                // it.
                completable
                    .toSingleDefault<Effect>(Effect.DataCleaned)
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    // Cleaning changes no state, so the effect exists only to drive news.
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // The state is returned as is; any subscriber sees the same State after each clean.
            Effect.DataCleaned -> state
        }
    }

    class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
        /**
         * The nested whens are exhaustive over the single Action, Wish and Effect. Each
         * ClearCoursesData run therefore yields exactly one News.DataCleaned and never null.
         */
        override fun invoke(action: Action, effect: Effect, state: State): News? = when (action) {
            is Action.Execute -> when (action.wish) {
                Wish.ClearCoursesData -> when (effect) {
                    Effect.DataCleaned -> News.DataCleaned
                }
            }
        }
    }

    class PostProcessorImpl : PostProcessor<Action, Effect, State> {
        /**
         * Returning null means an effect never triggers another action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? = null
    }
}
