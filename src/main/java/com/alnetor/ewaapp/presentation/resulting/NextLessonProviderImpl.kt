/*
 * Finds the lesson after the current one, choosing its search by the runtime type of the injected
 * repository. A roadmap repository walks forward through the cached roadmap, crossing
 * nested-course and course boundaries. A classic courses repository reads the course from cache,
 * or fetches it when the cache is empty, and looks only within that course. Any other repository,
 * an unknown id or the final lesson yields an empty Maybe.
 */
package com.alnetor.ewaapp.presentation.resulting

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.extensions.toMaybe

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NextLessonProviderImpl @Inject constructor(
    private val coursesRepository: CommonCoursesRepository
) : NextLessonProvider {

    override fun provideNextLessonId(currentCourseId: String, currentLessonId: String): Maybe<Lesson> {
        // The RoadmapRepository check runs first, so an object implementing both repositories
        // takes the roadmap path.
        return when (coursesRepository) {
            is RoadmapRepository -> {
                // Because of firstOrError, an empty cache stream produces an error rather than an
                // empty result.
                coursesRepository.getRoadmapFromCache()
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .flatMapMaybe { roadmap ->
                        val course = roadmap.find { course ->
                            course.children?.find { it.id == currentCourseId } != null
                        } ?: return@flatMapMaybe Maybe.empty()

                        // The search above returns the parent course, so the matching child is
                        // looked up again here.
                        val nestedCourse = course.children?.find { it.id == currentCourseId } ?: return@flatMapMaybe Maybe.empty()
                        val nestedCourses = course.children ?: return@flatMapMaybe Maybe.empty()
                        // In the chain below, takeIf rejects both a missing id (-1) and the last
                        // index. For example, with 3 lessons, index 1 yields lessons[2], while
                        // index 2 falls through to the next fallback.
                        val lessons = nestedCourse.children ?: return@flatMapMaybe Maybe.empty()

                        // Next lesson in the nested course, else first lesson of the next nested course,
                        // else first lesson of the first nested course of the next course
                        val nextLesson = lessons
                            .indexOfFirst { lesson -> lesson.id == currentLessonId }
                            .takeIf { index -> index >= 0 && index < lessons.size - 1 }
                            ?.let { index -> lessons.elementAt(index + 1) }
                            ?: nestedCourses
                                .indexOfFirst { it.id == nestedCourse.id }
                                .takeIf { index -> index >= 0 && index < nestedCourses.size - 1 }
                                ?.let { index -> nestedCourses.elementAt(index + 1) }
                                ?.children
                                ?.firstOrNull()
                            ?: roadmap
                                .indexOfFirst { it.id == course.id }
                                .takeIf { index -> index >= 0 && index < roadmap.size - 1 }
                                ?.let { index -> roadmap.elementAt(index + 1) }
                                ?.children
                                ?.firstOrNull()
                                ?.children
                                ?.firstOrNull()

                        // If every fallback stage gives null, the Maybe completes without
                        // emitting.
                        nextLesson?.toMaybe() ?: Maybe.empty()
                    }
            }
            is CoursesRepository -> {
                // Because of Maybe.defer, getCourseById is called only when the cache stream
                // completes without an item.
                coursesRepository.getCourseFromCacheById(currentCourseId)
                    .firstElement()
                    .switchIfEmpty(Maybe.defer {
                        coursesRepository.getCourseById(currentCourseId)
                            .firstElement()
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap { course ->
                        val lessons = course.children ?: return@flatMap Maybe.empty()
                        // This branch has no cross-course fallback, so the last lesson gives
                        // empty.
                        lessons
                            .indexOfFirst { it.id == currentLessonId }
                            .takeIf { index -> index >= 0 && index < lessons.size - 1 }
                            ?.let { index -> lessons.elementAt(index + 1) }
                            ?.toMaybe() ?: Maybe.empty()
                    }
            }
            else -> Maybe.empty()
        }
    }
}
