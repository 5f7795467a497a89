/*
 * Stores and reads exercise data and the two exercise notification records. Exercises come from
 * the network, while the exercise cache and single exercises live in Realm. The schedule and the
 * setting are rows in the notification DAO under two fixed keys. Every public method returns a
 * cold Rx type, so nothing runs until subscribed. Private converter overloads map domain objects
 * to storage models and back, and the reading converters turn any missing field into an empty
 * Maybe instead of an error.
 */
package com.alnetor.ewaapp.notifications.local.data.exercise

import com.alnetor.ewaapp.data.database.room.readNotificationSchedule
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseNotificationSchedule
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseNotificationSetting
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExercisesCache
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber
import java.util.Date

class LocalNotificationExerciseRepositoryImpl(
    private val apiService: ApiService,
    private val notificationDao: NotificationDao,
) : LocalNotificationExerciseRepository {

    /**
     * Flattens every course in the response into one exercise list, copying each course's number
     * and title onto its exercises.
     */
    override fun loadExercises(): Single<List<Exercise>> {
        return apiService.getDialogsCourse()
            .map {
                // A null result or a course with null exercises adds nothing, so the worst case is
                // an empty list, not an error. onEach changes the exercise objects in place and
                // returns them.
                it
                    .getResult()
                    ?.flatMap { courseExercise ->
                        courseExercise.getExercises().orEmpty().onEach { exercise ->
                            exercise.setNotificationId(courseExercise.getNumber())
                            exercise.setTitle(courseExercise.getTitle())
                        }
                    }
                    .orEmpty()
            }
    }

    override fun getExercisesFromCache(): Maybe<ExercisesCache> {
        // If the callable returns null, because no cache row exists, the Maybe completes empty.
        return Maybe.fromCallable {
            Realm.getDefaultInstance()
                .let { realm ->
                    realm.use {
                        // Only the first cache row is read, and saveExerciseToCache deletes all
                        // rows before inserting. The row is copied out of Realm before use closes
                        // the instance, so the caller gets a detached object.
                        realm.where(ExercisesCacheDb::class.java).findFirst()
                            ?.let(realm::copyFromRealm)
                    }
                }
        }
            .flatMap { cache ->
                convert(cache)?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }

    /**
     * Looks the exercise up by the field named "id". A miss gives an empty Maybe, and a hit gives
     * a detached copy.
     */
    override fun getExerciseById(id: String): Maybe<Exercise> {
        return Maybe.fromCallable {
            Realm.getDefaultInstance()
                .let { instance ->
                    instance.use {
                        instance.where(Exercise::class.java)
                            .equalTo("id", id)
                            .findFirst()
                            ?.let(instance::copyFromRealm)
                    }
                }
        }
    }

    override fun insertOrUpdateExercise(exercise: Exercise): Completable {
        return Completable.fromCallable {
            Realm.getDefaultInstance()
                .use {
                    it.executeTransaction { realm -> realm.insertOrUpdate(exercise) }
                }
        }
    }

    override fun saveExerciseToCache(cache: ExercisesCache): Completable {
        return Completable.fromCallable {
            // Conversion runs before Realm is opened, so a conversion failure leaves the stored
            // cache untouched.
            val cacheDb = convert(cache)

            Realm.getDefaultInstance()
                .use {
                    // Delete and insert are two separate transactions. If the insert fails, the
                    // old cache has already been removed and the next read completes empty.
                    it.executeTransaction { realm ->
                        val allResult = realm.where(ExercisesCacheDb::class.java).findAll()
                        allResult.deleteAllFromRealm()
                    }
                    it.executeTransaction { realm -> realm.insertOrUpdate(cacheDb) }
                }
        }
    }

    /**
     * subscribeOn moves both the conversion and the DAO insert onto the io scheduler.
     */
    override fun setScheduleNotification(schedule: ExerciseNotificationSchedule): Completable {
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable(notificationDao::insertNotificationSchedule)
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<ExerciseNotificationSchedule> {
        // Passes the schedule key and the nullable converter below to the DAO extension, which
        // builds the Maybe.
        return notificationDao.readNotificationSchedule(DB_SCHEDULE_KEY, ::convert)
    }

    override fun setSettingNotification(setting: ExerciseNotificationSetting): Completable {
        return Single.fromCallable { convertSetting(setting) }
            .flatMapCompletable(notificationDao::insertNotificationSchedule)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The setting uses the same DAO table as the schedule, under its own key.
     */
    override fun getSettingNotification(): Maybe<ExerciseNotificationSetting> {
        return notificationDao.getNotificationSchedule(DB_SETTING_KEY)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A row with any missing field converts to null and comes out as an empty Maybe.
                convertSetting(it)?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }
    }

    /**
     * The date is stored as epoch milliseconds, so a Date at 1000 ms stores time = 1000. The id is
     * always DB_SCHEDULE_KEY, so each save overwrites or adds that one record.
     */
    private fun convert(schedule: ExerciseNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = schedule.enable,
            time = schedule.date.time
        )
    }

    private fun convert(scheduleDb: NotificationScheduleDbModel): ExerciseNotificationSchedule? {
        // Each !! throws on a null column. runCatching catches it, Timber logs it at debug level,
        // and the method returns null.
        return runCatching {
            ExerciseNotificationSchedule(
                enable = scheduleDb.enable!!,
                date = Date(scheduleDb.time!!)
            )
        }
            .onFailure(Timber::d)
            .getOrNull()
    }

    /**
     * Unlike the schedule, this record also stores interval and timezoneOffset. Both are required
     * when it is read back.
     */
    private fun convertSetting(setting: ExerciseNotificationSetting): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SETTING_KEY,
            enable = setting.enable,
            time = setting.firstDate.time,
            interval = setting.interval,
            timezoneOffset = setting.timezoneOffset
        )
    }

    /**
     * All four columns must be non-null. A row with, for example, a null interval gives null here,
     * and getSettingNotification completes empty.
     */
    private fun convertSetting(scheduleDb: NotificationScheduleDbModel): ExerciseNotificationSetting? {
        return runCatching {
            ExerciseNotificationSetting(
                enable = scheduleDb.enable!!,
                firstDate = Date(scheduleDb.time!!),
                timezoneOffset = scheduleDb.timezoneOffset!!,
                interval = scheduleDb.interval!!
            )
        }
            .onFailure(Timber::d)
            .getOrNull()
    }

    /**
     * Copies the exercises into a new RealmList and stores loadedDate as epoch milliseconds.
     */
    private fun convert(cache: ExercisesCache): ExercisesCacheDb {
        return ExercisesCacheDb(
            exercises = RealmList<Exercise>().also { list ->
                cache.exercises.forEach { list.add(it) }
            },
            loadedDate = cache.loadedDate.time,
            userId = cache.userId,
            userLang = cache.userLang,
            userLangToLearn = cache.userLangToLearn,
            userAdultContent = cache.userAdultContent
        )
    }

    private fun convert(cacheDb: ExercisesCacheDb): ExercisesCache? {
        // Any null column, or a null exercises list, makes the whole cache null, which
        // getExercisesFromCache reports as empty.
        return runCatching {
            ExercisesCache(
                exercises = cacheDb.exercises!!.toList(),
                loadedDate = Date(cacheDb.loadedDate!!),
                userId = cacheDb.userId!!,
                userLang = cacheDb.userLang!!,
                userLangToLearn = cacheDb.userLangToLearn!!,
                userAdultContent = cacheDb.userAdultContent!!
            )
        }
            .onFailure(Timber::d)
            .getOrNull()
    }

    companion object {
        /**
         * These two ids keep the schedule and the setting as separate rows, even though both are
         * written with insertNotificationSchedule.
         */
        const val DB_SCHEDULE_KEY = "exercise"
        const val DB_SETTING_KEY = "exercise_setting"
    }
}
