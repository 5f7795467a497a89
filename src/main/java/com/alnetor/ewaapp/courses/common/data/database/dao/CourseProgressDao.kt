/*
 * Room data access for the course_progress and lesson_progress tables, mostly through RxJava
 * types. The two upsert methods block on each Completable step in turn. Each first clears the
 * is_active flag, then inserts with IGNORE and falls back to an update when the id already exists.
 * Because of this, only the row just saved can be active afterwards, and only if its own isActive
 * is true. The readers return the active course, or a course by id, together with a related lesson
 * row.
 */
package com.alnetor.ewaapp.courses.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressDbModel
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressWithActiveLesson
import com.alnetor.ewaapp.courses.common.data.database.models.LessonProgressDbModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
abstract class CourseProgressDao {

    open fun upsertCourseProgress(courseProgress: CourseProgressDbModel) {
        // Clears the flag on every course first, so the saved model's isActive alone decides
        // whether any course stays active.
        makeAllCoursesInactive().blockingAwait()
        // With IGNORE, Room returns -1 when the id already exists, so re-saving id "c1" gives -1
        // and takes the update path; a new id returns its row id, which is not negative.
        if (insertCourseProgress(courseProgress) < 0) {
            updateCourseProgress(courseProgress).blockingAwait()
        }
    }

    /**
     * Same insert-or-update steps, but only lessons of this lesson's course lose their flag; other
     * courses keep their active lesson.
     */
    open fun upsertLessonProgress(lessonProgress: LessonProgressDbModel) {
        makeAllLessonsInCourseInactive(lessonProgress.courseId).blockingAwait()
        if (insertLessonProgress(lessonProgress) < 0) {
            // updateLesson runs synchronously, so unlike the course update there is nothing to
            // await.
            updateLesson(lessonProgress)
        }
    }

    /**
     * The transaction loads the course row and its related lesson row together; an empty Maybe
     * means no course is active.
     */
    @Transaction
    @Query("SELECT * from course_progress where is_active = 1 LIMIT 1")
    abstract fun getLastActiveCourseProgressWithActiveLesson(): Maybe<CourseProgressWithActiveLesson>

    /**
     * Same query as an Observable, which Room emits again whenever the queried tables change.
     */
    @Transaction
    @Query("SELECT * from course_progress where is_active = 1 LIMIT 1")
    abstract fun trackLastActiveCourseProgressWithActiveLesson(): Observable<CourseProgressWithActiveLesson>

    /**
     * Finds a course by id whether or not it is active; empty when the id is absent.
     */
    @Transaction
    @Query("SELECT * from course_progress where id = :courseId LIMIT 1")
    abstract fun getCourseProgressWithActiveLesson(courseId: String): Maybe<CourseProgressWithActiveLesson>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertCourseProgress(courseProgressDbModel: CourseProgressDbModel): Long

    /**
     * Sets one course active without clearing the others, unlike upsertCourseProgress.
     */
    @Query("UPDATE course_progress SET is_active = 1 WHERE id = :courseId")
    abstract fun setCourseAsActive(courseId: String): Completable

    @Update(onConflict = OnConflictStrategy.FAIL)
    protected abstract fun updateCourseProgress(courseProgress: CourseProgressDbModel): Completable

    @Query("UPDATE course_progress SET is_active = 0")
    protected abstract fun makeAllCoursesInactive(): Completable

    @Transaction
    @Query("SELECT * from lesson_progress where id = :lessonId LIMIT 1")
    abstract fun getLessonProgress(lessonId: String): Maybe<LessonProgressDbModel>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertLessonProgress(lessonProgress: LessonProgressDbModel): Long

    @Query("UPDATE lesson_progress SET progress = 1 WHERE id = :lessonId")
    abstract fun resetLessonProgress2(lessonId: String): Completable

    @Query("UPDATE lesson_progress SET progress = 1 WHERE id = :lessonId")
    abstract fun resetLessonProgress(lessonId: String): Completable

    @Update(onConflict = OnConflictStrategy.FAIL)
    protected abstract fun updateLesson(lessonProgress: LessonProgressDbModel)

    @Query("UPDATE lesson_progress SET is_active = 1 WHERE id = :lessonId")
    abstract fun setLessonAsActive(lessonId: String): Completable

    /**
     * Unlike makeAllCoursesInactive, this only touches rows with the given course_id.
     */
    @Query("UPDATE lesson_progress SET is_active= 0 where course_id = :courseId")
    protected abstract fun makeAllLessonsInCourseInactive(courseId: String): Completable

    /**
     * LessonProgressDbModel declares ON DELETE CASCADE on course_id, so its lesson rows depend on
     * these course rows.
     */
    @Query("DELETE FROM course_progress")
    abstract fun dropAllProgress(): Completable
}
