/*
 * Roadmap data access built on the common courses repository and expressed as Rx streams. It
 * offers an observable cached tree of courses, each nested one level in courses of lessons, plus a
 * load call, stored metadata and a check of lesson completion per course.
 */
package com.alnetor.ewaapp.courses.roadmap.domain.repository

import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.roadmap.domain.entity.RoadmapMetadata
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface RoadmapRepository : CommonCoursesRepository {
    fun getRoadmapFromCache(): Observable<List<Course<Course<Lesson>>>>
    fun loadRoadmap(): Completable
    /**
     * Returned as a Maybe, so callers must handle completion without any metadata value.
     */
    fun getRoadmapMetadata(): Maybe<RoadmapMetadata>
    fun saveRoadmapMetadata(metadata: RoadmapMetadata): Completable
    fun isAllLessonsFinishedInCourse(courseId: String): Single<Boolean>
}
