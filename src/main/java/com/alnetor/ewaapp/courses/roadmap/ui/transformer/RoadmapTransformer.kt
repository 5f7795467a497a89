/*
 * Turns the stream of roadmap feature states into roadmap screen view states. invoke drops
 * repeated equal states, builds the list of items on the io scheduler and sends each result to the
 * main thread. createItems flattens a two-level course tree into one list. Each outer course with
 * children gets a title row. Each inner course with lessons gets a card. The active inner course,
 * when expanded, also gets an expanded header and its lesson rows. A progress row stands in only
 * while the list is empty and loading.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature
import com.alnetor.ewaapp.courses.roadmap.ui.RoadmapFragment
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseTitleAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.ExpandedCourseTitleAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.LessonAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapMainScope
import com.alnetor.extensions.wrap
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@RoadmapMainScope
class RoadmapTransformer @Inject constructor() : Connector<RoadmapFeature.State, RoadmapFragment.ViewState> {

    /**
     * The continue button is enabled only when nothing is loading, there is no error and courses
     * is non-null, even if that list is empty. distinctUntilChanged compares whole State objects,
     * so any field change rebuilds the list.
     */
    override fun invoke(inParams: ObservableSource<out RoadmapFeature.State>): ObservableSource<RoadmapFragment.ViewState> {
        return inParams
            .wrap()
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .map { state ->
                RoadmapFragment.ViewState(
                    items = createItems(state),
                    isContinueButtonEnabled = state.isLoading.not() && state.error == null && state.courses != null
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createItems(state: RoadmapFeature.State): List<IListItem> {
        val items = mutableListOf<IListItem>()
        // A null course list is treated as empty, so the result is either nothing or only the
        // progress placeholder.
        val courses = state.courses.orEmpty()
        // An outer course with null children adds nothing at all, while an empty children list
        // still adds its title row with no cards under it.
        courses.forEach { outerCourse ->
            outerCourse.children?.let { courseChildren ->
                items.add(CourseTitleAdapterItem(title = outerCourse.title))
                // Inner courses with null or empty lessons are skipped, but the index still
                // advances. With children at 0, 1 and 2 where 1 has no lessons, cards 0 and 2 are
                // both placed at START.
                courseChildren.forEachIndexed { innerCourseIndex, innerCourse ->
                    innerCourse.children?.takeIf { lessons -> lessons.isNotEmpty() }?.let { innerCourseChildren ->
                        val completedLessons = innerCourseChildren.count { lesson -> lesson.isCompleted }
                        // The non-empty check rules out division by zero. With 2 of 5 lessons
                        // completed, progress is 0.4 and the text is "2/5".
                        items.add(
                            CourseAdapterItem(
                                parentCourseId = outerCourse.id,
                                id = innerCourse.id,
                                title = innerCourse.title.replaceFirstChar { char -> char.uppercaseChar() },
                                backgroundImageUri = innerCourse.backgroundImageUri,
                                imageUri = innerCourse.imageUri,
                                positionOnScreen = when (innerCourseIndex % 2) {
                                    // Even positions go to START and odd positions go to END, so
                                    // cards alternate sides down the screen.
                                    0 -> CourseAdapterItem.PositionOnScreen.START
                                    else -> CourseAdapterItem.PositionOnScreen.END
                                },
                                isSelected = state.activeCourse?.id == innerCourse.id,
                                progress = completedLessons.toFloat() / innerCourseChildren.size,
                                starsProgressText = "$completedLessons/${innerCourseChildren.size}"
                            )
                        )
                        // Only the active inner course can expand, and this header keeps the raw
                        // title without the capitalised first letter the card uses.
                        if (state.activeCourse?.id == innerCourse.id && state.isActiveCourseExpanded) {
                            items.add(
                                ExpandedCourseTitleAdapterItem(
                                    id = innerCourse.id,
                                    parentCourseId = outerCourse.id,
                                    title = innerCourse.title,
                                    coursePosition = when (innerCourseIndex % 2) {
                                        // Uses the same parity as the card so the header lines up
                                        // on the card's side.
                                        0 -> CourseAdapterItem.PositionOnScreen.START
                                        else -> CourseAdapterItem.PositionOnScreen.END
                                    }
                                )
                            )
                            innerCourseChildren.forEachIndexed { lessonIndex, lesson ->
                                val previousLesson = innerCourseChildren.getOrNull(lessonIndex - 1)
                                items.add(
                                    LessonAdapterItem(
                                        lessonId = lesson.id,
                                        courseId = innerCourse.id,
                                        mainCourseId = outerCourse.id,
                                        title = lesson.title,
                                        // A completed previous lesson unlocks this one
                                        isLocked = previousLesson?.isCompleted != true && lesson.isLocked,
                                        image = lesson.image,
                                        stars = lesson.starsEarned,
                                        isActive = false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Once any item exists, no spinner is added, even while still loading.
        if (items.isEmpty() && state.isLoading) {
            items.add(ProgressAdapterItem)
        }
        return items
    }
}
