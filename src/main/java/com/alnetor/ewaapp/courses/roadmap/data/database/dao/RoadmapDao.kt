/*
 * Gives Room queries for the cached roadmap: a single metadata row, lessons, and primary courses
 * with their secondary courses. Reads return Rx streams and maybes. Writes replace stored data by
 * first clearing the table and then inserting. Each step is awaited with blockingAwait, so the
 * steps run in order on the calling thread. The internal insert methods are protected, so outside
 * callers must go through the clearing wrappers.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnetor.ewaapp.courses.roadmap.data.database.models.CourseWithLessonsDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.PrimaryCourseWithSecondaryCoursesDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapCourseDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapLessonDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapMetadataDbModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
abstract class RoadmapDao {

    /**
     * The Maybe completes empty when no metadata row exists.
     */
    @Query("SELECT isCacheMissed FROM RoadmapMetadata LIMIT 1")
    abstract fun isCacheMissed(): Maybe<Boolean>

    @Query("SELECT * FROM RoadmapMetadata LIMIT 1")
    abstract fun getRoadmapMetadata(): Maybe<RoadmapMetadataDbModel>

    fun insertRoadmapMetadata(metadata: RoadmapMetadataDbModel) {
        // Clearing before inserting keeps at most one metadata row, which is what the LIMIT 1
        // reads rely on.
        clearRoadmapMetadata().blockingAwait()
        insertRoadmapMetadataInternal(metadata).blockingAwait()
    }

    @Query("DELETE FROM RoadmapMetadata")
    abstract fun clearRoadmapMetadata(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRoadmapMetadataInternal(metadata: RoadmapMetadataDbModel): Completable

    @Transaction
    @Query("SELECT * FROM Lesson WHERE id = :lessonId LIMIT 1")
    abstract fun getLessonById(lessonId: String): Observable<RoadmapLessonDbModel>

    /**
     * Running the read in a transaction means the course row and the rows loaded with it come from
     * one database state.
     */
    @Transaction
    @Query("SELECT * FROM PrimaryCourse WHERE id = :courseId LIMIT 1")
    abstract fun getCourseById(courseId: String): Observable<CourseWithLessonsDbModel>

    /**
     * This returns the lesson's isCompleted flag, and it is empty when no lesson has that id.
     */
    @Query("SELECT isCompleted FROM Lesson WHERE id = :lessonId LIMIT 1")
    abstract fun isMaxStarsEarned(lessonId: String): Maybe<Boolean>

    @Query("UPDATE Lesson " +
            "SET state = 'COMPLETED' " +
            "WHERE id = :lessonId AND parentCourseId = :courseId")
    /**
     * Both the id and the parentCourseId must match. If they don't, no row changes and the
     * Completable still completes.
     */
    abstract fun makeLessonAsCompleted(courseId: String, lessonId: String): Completable

    @Query("UPDATE Lesson " +
            "SET isCompleted = (starsCount = 0 AND :starsCount > 0), " +
                "starsCount = :starsCount " +
            "WHERE id = :lessonId AND parentCourseId = :courseId")
    /**
     * The right-hand side uses the stored starsCount from before the update. So isCompleted
     * becomes true only when a lesson first goes from zero stars to a positive count. For example,
     * old 0 and new 2 gives true, while old 1 and new 3 overwrites it with false.
     */
    abstract fun updateLessonStarsCount(courseId: String, lessonId: String, starsCount: Int): Completable


    /**
     * The column name index is quoted with backticks because INDEX is an SQL keyword.
     */
    @Transaction
    @Query("SELECT * FROM PrimaryCourse ORDER BY `index` ASC")
    abstract fun getRoadmap(): Observable<List<PrimaryCourseWithSecondaryCoursesDbModel>>

    // Replaces the cached roadmap: clears it, then stores each primary course with its secondary courses and lessons
    @Transaction
    open fun insertRoadmap(roadmap: List<PrimaryCourseWithSecondaryCoursesDbModel>) {
        // The method is open so that Room's generated DAO can run the whole clear-and-insert
        // inside one transaction. Clearing first removes courses that are missing from the new
        // list.
        clearRoadmap().blockingAwait()
        roadmap.forEach { course ->

            insertPrimaryCourse(course.course).blockingAwait()

            // Each primary's secondary courses are taken out of their CourseWithLessons wrappers.
            insertSecondaryCourses(course.courses.map(CourseWithLessonsDbModel::course)).blockingAwait()

            // Lessons from all secondary courses are flattened into one insert. For example, two
            // secondaries with 3 and 2 lessons give 5 rows.
            insertLessons(course.courses.flatMap(CourseWithLessonsDbModel::lessons)).blockingAwait()
        }
    }

    /**
     * This deletes only PrimaryCourse rows directly.
     */
    @Query("DELETE FROM PrimaryCourse")
    abstract fun clearRoadmap(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPrimaryCourse(course: RoadmapCourseDbModel.Primary): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPrimaryCourses(courses: List<RoadmapCourseDbModel.Primary>): Completable

    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertSecondaryCourses(courses: List<RoadmapCourseDbModel.Secondary>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLessons(lessons: List<RoadmapLessonDbModel>): Completable
}
