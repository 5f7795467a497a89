/*
 * Serves classic courses to the domain layer from a DAO cache that is refreshed from the network
 * API. Observable-returning reads merge a DAO stream with a network call that only writes fresh
 * rows into the DAO, so every emitted value comes from the cache. API models pass through
 * toDbModel before storage, and rows that map to null are dropped. Some methods move work onto the
 * io scheduler, while the rest leave scheduling to the DAO or the caller.
 */
package com.alnetor.ewaapp.courses.classic.data.repository

import android.net.Uri

import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.mapping.toDbModel
import com.alnetor.ewaapp.courses.classic.data.mapping.toEntity
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CoursesRepositoryImpl @Inject constructor(
        private val coursesApi: ClassicCoursesApi,
        private val coursesDao: CoursesDao
) : CoursesRepository {

    override fun isCacheMissed(): Maybe<Boolean> {
        return coursesDao.isCacheMissed()
    }

    /**
     * Fetches the course list on the io scheduler, then replaces the cached courses in one DAO
     * call. A network error fails the Completable before the cache is touched.
     */
    override fun fillCache(): Completable =
            coursesApi.getMainCoursesList()
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { response ->
                        Completable.fromAction {
                            // Courses whose toDbModel returns null are skipped, so a response with
                            // three courses where one maps to null stores two.
                            coursesDao.replaceAllItems(response.result.rows.mapNotNull { it.toDbModel() })
                        }
                    }

    override fun isMaxStarsEarnedForLesson(lessonId: String) = coursesDao.isMaxStarsEarned(lessonId)

    override fun getLessonById(lessonId: String) = coursesDao.getLessonById(lessonId).map { it.toEntity() }

    /**
     * Emits cached course summaries while refreshing the cache from the network. The network
     * branch emits no items, and an error in either branch terminates the merged stream.
     */
    override fun loadCourses(): Observable<List<Course<Lesson>>> {
        return Observable.merge(
                coursesDao.getAllCourses()
                        .subscribeOn(Schedulers.io())
                        .map { list -> list.mapNotNull { courseDbModel ->
                            try {
                                // Built directly from the DB row rather than through toEntity.
                                // Number is fixed at 0, isAdult at false and children at null, so
                                // list items carry no lessons.
                                Course(
                                        id = courseDbModel.id,
                                        number = 0,
                                        isAdult = false,
                                        origin = courseDbModel.origin,
                                        title = courseDbModel.title,
                                        description = courseDbModel.description,
                                        imageUri = courseDbModel.image?.let { Uri.parse(it) },
                                        backgroundImageUri = courseDbModel.backgroundImage?.let { Uri.parse(it) },
                                        isCompleted = courseDbModel.isComplete,
                                        lessonsCount = courseDbModel.lessonsCount,
                                        starsEarned = courseDbModel.starsEarned,
                                        children = null)
                            } catch (e: Exception) {
                                // A row whose construction throws becomes null and is removed by
                                // mapNotNull, so one bad row does not fail the list.
                                null
                            }

                        }},
                coursesApi.getMainCoursesList()
                        .subscribeOn(Schedulers.io())
                        .flatMapObservable { response ->
                            Completable.fromAction {
                                coursesDao.replaceAllItems(response.result.rows.mapNotNull { courseApiResponse ->
                                    courseApiResponse.toDbModel()
                                })
                            }.toObservable()
                        }
        )
    }

    /**
     * Merges the cached course and its lessons with a network refresh of that one course. The
     * outer subscribeOn subscribes to both branches on the io scheduler.
     */
    override fun getCourseById(courseId: String): Observable<Course<Lesson>> =
            Observable.merge(
                    coursesDao.getCourseWithLessons(courseId).map { it.toEntity() },
                    coursesApi.getCourseById(courseId)
                            .flatMapCompletable { response ->
                                val courseItem = response.result.course.toDbModel()
                                        ?: return@flatMapCompletable Completable.complete()

                                // A course that maps to null writes nothing, and the branch
                                // completes. Otherwise lessons are inserted only after the course
                                // insert succeeds, so a failed course insert skips them.
                                coursesDao.insertCourse(courseItem)
                                        .flatMapCompletable {
                                            // A null children list is treated as empty, and
                                            // lessons whose toDbModel returns null are left out.
                                            coursesDao.insertCourseLessons(
                                                    (response.result.course.children.orEmpty().mapNotNull {
                                                        it.toDbModel()
                                                    }))
                                        }
                            }.toObservable()
            ).subscribeOn(Schedulers.io())

    override fun getCourseFromCacheById(courseId: String): Observable<Course<Lesson>> =
            coursesDao.getCourseWithLessons(courseId).map { it.toEntity() }

    override fun updateStarsForLessonInCourse(courseId: String, lessonId: String, stars: Int): Completable {
        return Completable.fromAction {
            coursesDao.updateStarsCount(courseId, lessonId, stars)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike its neighbours this adds no subscribeOn, so the thread it runs on is left to the DAO
     * and the caller.
     */
    override fun markLessonAsCompleted(courseId: String, lessonId: String): Completable =
            coursesDao.makeLessonAsCompleted(courseId, lessonId)

    override fun clearCourses(): Completable = coursesDao.removeAllCourses().subscribeOn(Schedulers.io())
}
