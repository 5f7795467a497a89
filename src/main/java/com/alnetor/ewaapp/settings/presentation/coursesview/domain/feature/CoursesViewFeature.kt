/*
 * Lets the user switch the courses view between tree and roadmap and saves the choice through the
 * repository, built as an MVICore feature. A SelectCoursesView wish is wrapped in Execute; the
 * actor only logs it and returns NoEffect, and the post-processor then issues
 * ChangeSelectedCourseView if the pick differs from the current view. That action emits
 * CoursesViewSelected, which the reducer writes into state, then CoursesViewChanging, and then
 * CoursesViewChanged once the save ends, whether it succeeds or fails. The news publisher forwards
 * Changing and Changed to subscribers, and picking the current view again yields
 * CoursesViewChanged at once, with no save.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature

import com.badoo.mvicore.feature.BaseFeature
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.settings.presentation.coursesview.analytics.CourseViewAnalyticsEvent
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewScope
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository.CoursesViewRepository
import com.alnetor.extensions.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * One instance lives per CoursesViewScope. The initial state offers both views in a fixed order,
 * TREE then ROADMAP, and starts from the view that was injected.
 */
@CoursesViewScope
class CoursesViewFeature @Inject constructor(
        coursesViewRepository: CoursesViewRepository,
        selectedCoursesView: User.CoursesView,
        eventsLogger: EventsLogger,
        errorHandler: ErrorHandler
) : BaseFeature<CoursesViewFeature.Wish, CoursesViewFeature.Action, CoursesViewFeature.Effect,
        CoursesViewFeature.State, CoursesViewFeature.News>(
        initialState = State(
                availableCoursesViews = listOf(User.CoursesView.TREE, User.CoursesView.ROADMAP),
                selectedCoursesView = selectedCoursesView
        ),
        bootstrapper = BootStrapperImpl(),
        wishToAction = { wish -> Action.Execute(wish) },
        actor = ActorImpl(coursesViewRepository, eventsLogger, errorHandler),
        reducer = ReducerImpl(),
        postProcessor = PostProcessorImpl(),
        newsPublisher = NewsPublisherImpl()
) {

    // The Visited event is logged once for each feature instance, when it is built and before any
    // wish arrives.
    init {
        eventsLogger.trackEvent(CourseViewAnalyticsEvent.Visited)
    }

    // selectedCoursesView is updated as soon as a change starts, before the repository save
    // finishes, and it is not rolled back if the save fails.
    data class State(
            val availableCoursesViews: List<User.CoursesView>,
            val selectedCoursesView: User.CoursesView
    )

    sealed class Wish {
        data class SelectCoursesView(val coursesView: User.CoursesView) : Wish()
    }

    // Every wish arrives as Execute. ChangeSelectedCourseView is created only by the
    // post-processor.
    sealed class Action {
        data class Execute(val wish: Wish) : Action()
        data class ChangeSelectedCourseView(val coursesView: User.CoursesView) : Action()
    }

    sealed class Effect {
        object NoEffect : Effect()
        data class CoursesViewSelected(val coursesView: User.CoursesView) : Effect()
        object CoursesViewChanging : Effect()
        object CoursesViewChanged : Effect()
    }

    sealed class News {
        data class CoursesViewChanged(val coursesView: User.CoursesView) : News()
        object CoursesViewChanging : News()
    }

    // Emits nothing, so the feature stays idle until the first wish.
    class BootStrapperImpl : () -> Observable<Action> {
        override fun invoke(): Observable<Action> =
                Observable.empty()
    }

    class ActorImpl(
            private val coursesViewRepository: CoursesViewRepository,
            private val eventsLogger: EventsLogger,
            private val errorHandler: ErrorHandler
    ) : (State, Action) -> Observable<out Effect> {
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            return when (action) {
                is Action.Execute -> dispatchWish(action.wish, state)
                is Action.ChangeSelectedCourseView -> {
                    // The save runs on the io scheduler. On success it becomes CoursesViewChanged
                    // and is tracked. An error is tracked with its code and message and then also
                    // becomes CoursesViewChanged. The result is delivered on the main thread.
                    // startWith prepends CoursesViewSelected and CoursesViewChanging, so these
                    // reach the reducer before the save completes. For example, with TREE current
                    // and ROADMAP picked, the effects are Selected(ROADMAP), Changing, Changed.
                    coursesViewRepository.setCoursesView(action.coursesView)
                            .subscribeOn(Schedulers.io())
                            .toSingleDefault<CoursesViewFeature.Effect>(CoursesViewFeature.Effect.CoursesViewChanged)
                            .doOnSuccess {
                                if (it is CoursesViewFeature.Effect.CoursesViewChanged) {
                                    eventsLogger.trackEvent(CourseViewAnalyticsEvent.CoursesViewSuccess)
                                }
                            }
                            .doOnError { error ->
                                eventsLogger.trackEvent(
                                        CourseViewAnalyticsEvent.CoursesViewError(
                                                errorHandler.getCodeByError(error),
                                                errorHandler.getMessageByError(error)
                                        )
                                )
                            }
                            // A failed save still ends the change; the error is only tracked
                            .onErrorReturnItem(CoursesViewFeature.Effect.CoursesViewChanged)
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .startWith(
                                    Observable.concat(
                                            CoursesViewFeature.Effect.CoursesViewSelected(action.coursesView).toObservable(),
                                            Effect.CoursesViewChanging.toObservable()
                                    )
                            )
                }
            }
        }

        /**
         * The wish does no work here. It only logs the picked view's name in lower case under the
         * default locale, for example ROADMAP as "roadmap", and returns NoEffect so the
         * post-processor and news publisher can decide what follows.
         */
        private fun dispatchWish(wish: Wish, state: State): Observable<Effect> {
            return when (wish) {
                is Wish.SelectCoursesView -> Effect.NoEffect.toObservable<Effect>()
                        .doOnNext {
                            eventsLogger.trackEvent(CourseViewAnalyticsEvent.CoursesViewSelect(wish.coursesView.name.toLowerCase(Locale.getDefault())))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    // Only CoursesViewSelected changes state. The other effects exist for news and post-processing
    // and leave state as it is.
    class ReducerImpl : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State =
                when (effect) {
                    is Effect.CoursesViewSelected -> state.copy(selectedCoursesView = effect.coursesView)
                    CoursesViewFeature.Effect.CoursesViewChanging -> state
                    Effect.NoEffect -> state
                    CoursesViewFeature.Effect.CoursesViewChanged -> state
                }
    }

    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
                when (action) {
                    is Action.Execute -> when (val wish = action.wish) {
                        is Wish.SelectCoursesView -> when (effect) {
                            // Only a view other than the current one needs to be saved
                            Effect.NoEffect -> Action.ChangeSelectedCourseView(wish.coursesView).takeIf {
                                // The state seen here is the state after NoEffect was reduced, so
                                // it still holds the old view. With TREE current, picking ROADMAP
                                // yields ChangeSelectedCourseView(ROADMAP), while picking TREE
                                // yields null and nothing is saved.
                                wish.coursesView != state.selectedCoursesView
                            }
                            is Effect.CoursesViewSelected -> null
                            Effect.CoursesViewChanging -> null
                            Effect.CoursesViewChanged -> null
                        }
                    }
                    is Action.ChangeSelectedCourseView -> null
                }
    }

    // Produces news only at three points: when the current view is reselected, when a change
    // starts, and when the save ends.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
                when (action) {
                    is Action.Execute -> when (val wish = action.wish) {
                        is Wish.SelectCoursesView -> when (effect) {
                            // Selecting the current view again is reported as done right away
                            Effect.NoEffect -> News.CoursesViewChanged(state.selectedCoursesView).takeIf {
                                // This is the complement of the post-processor check. Exactly one
                                // of the two fires for a given NoEffect, so every selection ends
                                // in a CoursesViewChanged news, either at once or after the save.
                                wish.coursesView == state.selectedCoursesView
                            }
                            is Effect.CoursesViewSelected -> null
                            Effect.CoursesViewChanging -> null
                            Effect.CoursesViewChanged -> null
                        }
                    }
                    is Action.ChangeSelectedCourseView -> when (effect) {
                        is Effect.CoursesViewChanging -> News.CoursesViewChanging
                        is Effect.CoursesViewChanged -> News.CoursesViewChanged(action.coursesView)
                        else -> null
                    }
                }
    }
}
