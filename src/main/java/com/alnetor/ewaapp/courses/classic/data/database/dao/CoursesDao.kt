/*
 * Room access to the courses and lessons tables, with reactive reads and Completable writes. The
 * open @Transaction methods run several generated statements one after another with blockingAwait,
 * so those statements commit together, and the calling thread is blocked until they finish.
 */
package com.alnetor.ewaapp.courses.classic.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseLessonDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseWithLessons
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class CoursesDao {

    @Query("SELECT * FROM courses ORDER BY origin")
    abstract fun getAllCourses(): Observable<List<CourseDbModel>>

    @Query("SELECT * FROM lessons WHERE origin = :lessonId LIMIT 1")
    abstract fun getLessonById(lessonId: String): Observable<CourseLessonDbModel>

    @Transaction
    @Query("SELECT * FROM courses WHERE id = :courseId")
    abstract fun getCourseWithLessons(courseId: String): Observable<CourseWithLessons>

    /**
     * The row changes only when the new count is higher. For example, with 3 stored and 2 passed
     * in, nothing is updated and isComplete keeps its value.
     */
    @Query("UPDATE courses SET isComplete = 1, starsEarned = :starsCount WHERE id = :courseId AND starsEarned < :starsCount")
    protected abstract fun updateCourseStarsCountInternal(courseId: String, starsCount: Int): Completable

    @Query("UPDATE lessons SET starsEarned = :starsCount, isComplete = 1 WHERE courseId = :courseId AND origin = :lessonId AND starsEarned < :starsCount")
    protected abstract fun updateLessonStarsCountInternal(courseId: String, lessonId: String, starsCount: Int): Completable

    @Transaction
    open fun updateStarsCount(courseId: String, lessonId: String, starsCount: Int) {
        // The course is updated before the lesson. An error thrown by either call leaves the
        // transaction and rolls it back.
        updateCourseStarsCountInternal(courseId, starsCount).blockingAwait()
        updateLessonStarsCountInternal(courseId, lessonId, starsCount).blockingAwait()
    }

    /**
     * Gives true when either table has no rows, even if the other one is filled.
     */
    @Query("SELECT (SELECT COUNT(*) FROM courses) = 0 OR (SELECT COUNT(*) FROM lessons) = 0")
    abstract fun isCacheMissed(): Maybe<Boolean>

    /**
     * Sums starsEarned over every lesson row with this origin and compares it with the largest
     * starsCount of the joined courses. For example, starsCount 10 against a sum of 6 gives false.
     * When no rows match, the result is 0, which is false.
     */
    @Query("SELECT CASE WHEN COUNT(*) = 0 THEN 0 ELSE CASE WHEN MAX(c.starsCount) <= SUM(l.starsEarned) THEN 1 ELSE 0 END END FROM courses c JOIN lessons l ON l.courseId = c.id WHERE l.origin = :lessonId")
    abstract fun isMaxStarsEarned(lessonId: String): Maybe<Boolean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourses(courses: List<CourseDbModel>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourse(course: CourseDbModel): Single<Long>

    @Query("DELETE FROM courses")
    abstract fun removeAllCourses(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCourseLessons(lessons: List<CourseLessonDbModel>): Completable

    /**
     * Deleting the courses also deletes their lessons through the CASCADE foreign key. After this
     * call, the lessons table holds none of the old rows.
     */
    @Transaction
    open fun replaceAllItems(courses: List<CourseDbModel>) {
        removeAllCourses().blockingAwait()
        insertCourses(courses).blockingAwait()
    }

    /**
     * Marks the lesson complete without checking or changing starsEarned.
     */
    @Query("UPDATE lessons SET isComplete = 1 WHERE origin = :lessonId AND courseId = :courseId")
    abstract fun makeLessonAsCompleted(courseId: String, lessonId: String): Completable
}
