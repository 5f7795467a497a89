/*
 * Chooses the course to open from a two-level roadmap and pairs it with that course's progress.
 * The top level holds main courses, and their children are courses of lessons. A pending course or
 * course-lesson deeplink wins when its course is found in the roadmap, and only then is the
 * deeplink manager cleared. Otherwise the repository's last active progress is used, falling back
 * to the roadmap's first child course with built progress. If none of these yields a course, the
 * Maybe completes empty.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.deeplinks_domain.deeplinkurls.CourseDeepLinkUrl
import com.alnetor.deeplinks_domain.deeplinkurls.CourseLessonDeepLinkUrl
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.ui.di.RoadmapMainScope
import com.alnetor.extensions.toMaybe

import io.reactivex.Maybe

import javax.inject.Inject

@RoadmapMainScope
class LastActiveCourseProvider @Inject constructor(
        private val deeplinkManager: DeeplinkManager,
        private val courseProgressRepository: CourseProgressRepository,
) {

    fun getActiveCourse(roadmap: List<Course<Course<Lesson>>>): Maybe<Pair<Course<Lesson>, CourseProgress>> {
        // If a deeplink's course is missing from the roadmap, the branch gives null, the elvis at
        // the end turns it into Maybe.empty(), and the deeplink is left uncleared.
        return when (val deeplink = deeplinkManager.urlScheme) {
            is CourseDeepLinkUrl -> roadmap.findCourseById(deeplink.courseId)?.apply { deeplinkManager.clear() }?.let { course ->
                courseProgressRepository.getCourseProgress(deeplink.courseId)
                    .defaultIfEmpty(course.toCourseProgress())
                    .map { course to it }
            }
            is CourseLessonDeepLinkUrl -> roadmap.findCourseById(deeplink.courseId)?.apply { deeplinkManager.clear() }?.let { course ->
                courseProgressRepository.getCourseProgress(deeplink.courseId)
                    .defaultIfEmpty(course.toCourseProgress())
                    .map { course to it }
            }
            else -> {
                // Stored progress whose id is not in the roadmap becomes empty, so the
                // first-course fallback applies; an empty roadmap, or a first entry with null or
                // no children, ends empty.
                courseProgressRepository.getLastActiveCourseProgress()
                    .flatMap { progress ->
                        roadmap.findCourseById(progress.id)?.let { course -> (course to progress).toMaybe() }
                            ?: Maybe.empty()
                    }
                    .switchIfEmpty((roadmap.firstOrNull()?.children?.firstOrNull()?.let { course -> (course to course.toCourseProgress()).toMaybe() }
                        ?: Maybe.empty()))
            }
        } ?: Maybe.empty()
    }

    /**
     * Only second-level courses are searched, in roadmap order, and the first child with a
     * matching id wins; main course ids never match, and entries with null children are skipped.
     */
    private fun List<Course<Course<Lesson>>>.findCourseById(id: String): Course<Lesson>? {
        return this
            .asSequence()
            .mapNotNull { mainCourse -> mainCourse.children?.firstOrNull { it.id == id } }
            .firstOrNull()
    }

    /**
     * Default progress for a course with no stored progress: it is marked active, with its first
     * lesson as the last active one, or null when the course has no lessons.
     */
    private fun Course<Lesson>.toCourseProgress(): CourseProgress {
        return CourseProgress(
            id = id,
            isActive = true,
            lastActiveLessonProgress = this.children?.firstOrNull()?.let { LessonProgress.fromCourseLesson(it, true) }
        )
    }
}
