/*
 * Implements the domain course-progress repository on top of one DAO, turning database rows into
 * domain entities on reads and entities into database models on writes. Reads return the DAO's Rx
 * streams mapped through toEntity. Writes either pass the DAO's Completable straight through or
 * wrap blocking upsert calls in Completable.fromAction, so those calls run only when a caller
 * subscribes.
 */
package com.alnetor.ewaapp.courses.common.data.repository

import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressWithActiveLesson
import com.alnetor.ewaapp.courses.common.data.database.models.LessonProgressDbModel
import com.alnetor.ewaapp.courses.common.data.mapping.toDbModel
import com.alnetor.ewaapp.courses.common.data.mapping.toEntity
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class CourseProgressRepositoryImpl @Inject constructor(private val courseProgressDao: CourseProgressDao) :
    CourseProgressRepository {

    /**
     * Each value the DAO stream emits is mapped to a domain entity, so subscribers get a new
     * CourseProgress for every DAO emission.
     */
    override fun trackLastActiveCourseProgress(): Observable<CourseProgress> {
        return courseProgressDao.trackLastActiveCourseProgressWithActiveLesson()
            .map(CourseProgressWithActiveLesson::toEntity)
    }

    /**
     * Completes without a value when the DAO's Maybe is empty; otherwise emits one mapped entity.
     */
    override fun getLastActiveCourseProgress(): Maybe<CourseProgress> {
        return courseProgressDao.getLastActiveCourseProgressWithActiveLesson()
            .map(CourseProgressWithActiveLesson::toEntity)
    }

    override fun makeCourseActive(courseId: String): Completable {
        return courseProgressDao.setCourseAsActive(courseId)
    }

    override fun makeLessonActive(lessonId: String): Completable {
        return courseProgressDao.setLessonAsActive(lessonId)
    }

    override fun getCourseProgress(courseId: String): Maybe<CourseProgress> {
        return courseProgressDao.getCourseProgressWithActiveLesson(courseId).map(CourseProgressWithActiveLesson::toEntity)
    }

    override fun saveCourseProgress(courseProgress: CourseProgress): Completable {
        // The upserts are deferred until subscription, and an exception from either call errors
        // the returned Completable.
        return Completable.fromAction {
            val courseProgressDbModel = courseProgress.toDbModel()
            // The course row is written before its lesson row.
            courseProgressDao.upsertCourseProgress(courseProgressDbModel.courseProgress)
            // A null lessonProgress skips the lesson upsert, leaving any stored lesson row as it
            // was.
            courseProgressDbModel.lessonProgress?.let(courseProgressDao::upsertLessonProgress)
        }
    }

    override fun getLessonProgress(lessonId: String): Maybe<LessonProgress> {
        return courseProgressDao.getLessonProgress(lessonId).map(LessonProgressDbModel::toEntity)
    }

    override fun saveLessonProgress(lessonProgress: LessonProgress): Completable {
        // Mapping and upsert both run inside the action, so a failing toDbModel also surfaces as a
        // Completable error.
        return Completable.fromAction { courseProgressDao.upsertLessonProgress(lessonProgress.toDbModel()) }
    }

    override fun resetLessonProgress(lessonId: String): Completable {
        return courseProgressDao.resetLessonProgress2(lessonId)
    }

    override fun resetAllProgress(): Completable {
        // Returned as is from the DAO, so when and how the drop runs depends on that DAO method.
        return courseProgressDao.dropAllProgress()
    }
}
