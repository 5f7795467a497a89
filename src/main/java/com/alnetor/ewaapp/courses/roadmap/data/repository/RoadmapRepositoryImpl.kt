/*
 * Implements the roadmap repository by fetching the roadmap over the network and storing it in the
 * local database; every read is served from the DAO. loadRoadmap, which fillCache also uses, maps
 * the parsed courses to database models and inserts them. The getters map stored rows back to
 * domain entities, and progress updates are written straight to the DAO. Cache reads therefore see
 * only courses that an earlier load has inserted.
 */
package com.alnetor.ewaapp.courses.roadmap.data.repository

import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao
import com.alnetor.ewaapp.courses.roadmap.data.mapping.toDbModel
import com.alnetor.ewaapp.courses.roadmap.data.mapping.toEntity
import com.alnetor.ewaapp.courses.roadmap.data.network.api.RoadmapApi
import com.alnetor.ewaapp.courses.roadmap.domain.entity.RoadmapMetadata
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class RoadmapRepositoryImpl @Inject constructor(
    private val roadmapApi: RoadmapApi,
    private val roadmapDao: RoadmapDao,
): RoadmapRepository {

    override fun isCacheMissed(): Maybe<Boolean> {
        return roadmapDao.isCacheMissed()
    }

    override fun fillCache(): Completable {
        return loadRoadmap()
    }

    override fun isMaxStarsEarnedForLesson(lessonId: String): Maybe<Boolean> {
        return roadmapDao.isMaxStarsEarned(lessonId)
    }

    override fun isAllLessonsFinishedInCourse(courseId: String): Single<Boolean> {
        // firstOrError takes the first emitted value and errors if the stream completes without
        // one. A course with no lessons counts as finished, because all on an empty list is true.
        return roadmapDao.getCourseById(courseId).firstOrError()
            .map { it.lessons.all { it.isCompleted } }
    }

    override fun getLessonById(lessonId: String): Observable<Lesson> {
        return roadmapDao.getLessonById(lessonId).map { it.toEntity() }
    }

    override fun getCourseById(courseId: String): Observable<Course<Lesson>> {
        return roadmapDao.getCourseById(courseId).map { it.toEntity() }
    }

    override fun getCourseFromCacheById(courseId: String): Observable<Course<Lesson>> {
        // Same as getCourseById; both read from the database.
        return getCourseById(courseId)
    }

    override fun markLessonAsCompleted(courseId: String, lessonId: String): Completable {
        return roadmapDao.makeLessonAsCompleted(courseId, lessonId)
    }

    override fun updateStarsForLessonInCourse(courseId: String, lessonId: String, stars: Int): Completable {
        return roadmapDao.updateLessonStarsCount(courseId, lessonId, stars)
    }

    override fun clearCourses(): Completable {
        // Both clears are subscribed together, and the result completes only after both finish. If
        // either one fails, the combined Completable fails.
        return Completable.mergeArray(
            roadmapDao.clearRoadmap(),
            roadmapDao.clearRoadmapMetadata(),
        )
    }

    override fun getRoadmapMetadata(): Maybe<RoadmapMetadata> {
        return roadmapDao.getRoadmapMetadata().map { it.toEntity() }
    }

    override fun saveRoadmapMetadata(metadata: RoadmapMetadata): Completable {
        // fromAction defers the insert until subscription, so nothing is written if the returned
        // Completable is never subscribed.
        return Completable.fromAction {
            roadmapDao.insertRoadmapMetadata(metadata.toDbModel())
        }
    }

    override fun loadRoadmap(): Completable {
        return roadmapApi.getRoadmap()
            .flatMapCompletable {
                // A null result, such as a "result" value the deserializer could not read as an
                // array, completes without touching the cache, so earlier data stays.
                if (it.courses == null) return@flatMapCompletable Completable.complete()

                it.courses
                    .mapNotNull { it.toDbModel() }
                    .let { roadmap ->
                        Completable.fromAction {
                            // Courses whose toDbModel returns null are left out of the list before
                            // this deferred insert.
                            roadmapDao.insertRoadmap(roadmap)
                        }
                    }
            }
    }

    override fun getRoadmapFromCache(): Observable<List<Course<Course<Lesson>>>> {
        // The outer map transforms each emitted list, and the inner map converts each course in it
        // to a domain entity.
        return roadmapDao.getRoadmap().map {
            it.map { it.toEntity() }
        }
    }
}
