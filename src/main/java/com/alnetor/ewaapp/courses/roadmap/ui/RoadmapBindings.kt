/*
 * Connects the roadmap feature to its fragment and to course navigation. Changes to the user's
 * profile or language become feature wishes, and feature state reaches the fragment through the
 * transformer. Throttled UI events are mapped to wishes, and some news become scroll commands that
 * give a position in a flattened course list. A second subscription to news starts lessons through
 * the coordinator, and clear disposes the feature.
 */
package com.alnetor.ewaapp.courses.roadmap.ui

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapMainScope
import com.alnetor.ewaapp.courses.roadmap.ui.transformer.RoadmapTransformer
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.extensions.wrap
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@RoadmapMainScope
class RoadmapBindings @Inject constructor(
    userInteractor: UserInteractor,
    private val roadmapFeature: RoadmapFeature,
    private val transformer: RoadmapTransformer,
    private val errorHandler: ErrorHandler,
    private val coordinator: CoursesCoordinator,
) : FragmentBindings<RoadmapFragment>() {

    /**
     * Passes a user on only when the active profile or language code differs from the previous
     * one, so updates to other user fields do not send a LanguageOrProfileChanged wish.
     */
    private val userObservable = userInteractor.getUserFlowable()
        .distinctUntilChanged { oldUser, newUser ->
            oldUser.activeProfile == newUser.activeProfile &&
                oldUser.languageCode == newUser.languageCode
        }.toObservable()

    override fun setupConnections(lifecycleOwner: RoadmapFragment) {
        createDestroyBinder.bind(
            userObservable to roadmapFeature using { user -> RoadmapFeature.Wish.LanguageOrProfileChanged(user.languageCode, user.activeProfile) }
        )
        // State is rendered by the transformer before it reaches the fragment.
        viewBinder.bind(
            roadmapFeature to lifecycleOwner using transformer
        )
        // Ignore repeated UI events within 500 ms
        viewBinder.bind(
            lifecycleOwner.wrap()
                .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io()) to roadmapFeature using { event ->
                when (event) {
                    is RoadmapFragment.UiEvent.CourseClicked -> RoadmapFeature.Wish.ToggledCourse(
                        event.id,
                        event.parentCourseId
                    )
                    is RoadmapFragment.UiEvent.Retry -> RoadmapFeature.Wish.Retry
                    is RoadmapFragment.UiEvent.LessonClicked -> RoadmapFeature.Wish.ActivateLesson(
                        event.id,
                        event.courseId,
                        event.mainCourseId
                    )
                    is RoadmapFragment.UiEvent.LearnClicked -> RoadmapFeature.Wish.FindLastActiveLesson(
                        event.id
                    )
                    is RoadmapFragment.UiEvent.ContinueClicked -> RoadmapFeature.Wish.FindLastActiveLesson(
                        null
                    )
                }
            }
        )
        // Only the three scroll-related news produce a MakeCourseVisible command; any other news
        // maps to null.
        viewBinder.bind(
            roadmapFeature.news to lifecycleOwner.commandsConsumer using { news ->
                when(news) {
                    is RoadmapFeature.News.CourseActivated -> {
                        // The index refers to a flattened list of each top-level course followed
                        // by its children. With A(a1, a2) and B(b1) the list is [A, a1, a2, B,
                        // b1], so b1 gives 4. A null children list throws, and an id that is not
                        // found gives -1, which is still sent.
                        roadmapFeature.state.courses
                            ?.flatMap { listOf(it, *it.children!!.toTypedArray()) }
                            ?.indexOfFirst { it.id == news.course.id }
                            ?.let { index -> RoadmapFragment.Command.MakeCourseVisible(index, true) }
                    }
                    is RoadmapFeature.News.LastActiveCourseFound -> {
                        // Same lookup as for CourseActivated, but this case passes false as the
                        // second argument.
                        roadmapFeature.state.courses
                            ?.flatMap { listOf(it, *it.children!!.toTypedArray()) }
                            ?.indexOfFirst { it.id == news.course.id }
                            ?.let { index -> RoadmapFragment.Command.MakeCourseVisible(index, false) }
                    }
                    is RoadmapFeature.News.LastActiveLessonFound -> {
                        // Finds the entry whose children contain the lesson, using equality, so
                        // the index points at the course holding the lesson. With a lesson inside
                        // a2 above, the index is 2.
                        roadmapFeature.state.courses
                            ?.flatMap { listOf(it, *it.children!!.toTypedArray()) }
                            ?.indexOfFirst { it.children?.contains(news.lesson) == true }
                            ?.let { index -> RoadmapFragment.Command.MakeCourseVisible(index, false) }
                    }
                    else -> null
                }
            }
        )
        // Kept apart from the view binder. Both LessonActivated and LastActiveLessonFound start
        // the lesson with false, so a found last-active lesson both scrolls the list and opens.
        createDestroyBinder.bind(
            roadmapFeature.news to Consumer<RoadmapFeature.News> { news ->
                when(news) {
                    is RoadmapFeature.News.LessonActivated -> {
                        coordinator.startLesson(news.lesson, false)
                    }
                    is RoadmapFeature.News.LastActiveLessonFound -> {
                        coordinator.startLesson(news.lesson, false)
                    }
                    else -> {}
                }
            }
        )
    }

    override fun clear() {
        // Disposes the feature that these bindings drive when they are cleared.
        roadmapFeature.dispose()
    }
}
