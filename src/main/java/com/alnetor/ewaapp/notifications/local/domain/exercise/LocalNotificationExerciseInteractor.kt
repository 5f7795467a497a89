package com.alnetor.ewaapp.notifications.local.domain.exercise

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationProvider
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The daily dialog exercise reminder. The dialogs of the user's courses are cached locally; the
 * reminder fires at the time of day the user set (every interval from it, one day by default)
 * while a cached exercise has not been shown yet.
 */
class LocalNotificationExerciseInteractor(
    private val localLessonRepository: LessonRepository,
    private val localNotificationExerciseRepository: LocalNotificationExerciseRepository,
    private val userInteractor: UserInteractor
) : LocalNotificationProvider {

    /**
     * Fires after every schedule write, so the saved schedule is read again.
     */
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()

    override val notification: Flowable<NotificationModel> =
        retrySubject
            .toFlowable(BackpressureStrategy.DROP)
            .startWith(Unit)
            .flatMapSingle { createNotification() }
            .distinctUntilChanged()

    /**
     * The cached exercises, or an empty list when nothing is cached.
     */
    val exercises: Single<List<Exercise>>
        get() = localNotificationExerciseRepository.getExercisesFromCache()
            .map { it.exercises }
            .toSingle(emptyList())
            .subscribeOn(Schedulers.io())

    /**
     * Loads the dialogs again when the cache is missing or was made for another user, language or
     * content setting, then recalculates the schedule from now.
     */
    fun cacheExercises() {
        userInteractor.getCacheUser()
            .firstOrError()
            .flatMapCompletable { user ->
                localNotificationExerciseRepository.getExercisesFromCache()
                    .filter { cache -> cache.isMadeFor(user) }
                    .isEmpty
                    .flatMapCompletable { outdated ->
                        if (outdated) loadExercises(user) else Completable.complete()
                    }
            }
            .andThen(calculateSchedule(Date()))
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.tag("notification").d("Exercises cached") }, Timber::e)
    }

    override fun calculateSchedule(beginDate: Date): Completable =
        getNotificationSetting(beginDate)
            .flatMap { setting ->
                if (!setting.enable) return@flatMap Single.just(createDefaultSchedule())
                findNextExercise()
                    .map { ExerciseNotificationSchedule(enable = true, date = setting.nextDateAfter(beginDate)) }
                    .toSingle(createDefaultSchedule())
            }
            .flatMapCompletable { schedule ->
                localNotificationExerciseRepository.setScheduleNotification(schedule)
                    .doOnComplete { retrySubject.onNext(Unit) }
            }

    /**
     * The exercise to show for an alarm of this date: empty unless the saved schedule is enabled
     * for exactly this date and an exercise is left to show.
     */
    fun getNotificationExercise(date: Date): Maybe<Exercise> =
        localNotificationExerciseRepository.getScheduleNotification()
            .filter { schedule -> schedule.enable && schedule.date == date }
            .flatMap { findNextExercise() }

    fun markExerciseAsShown(exerciseId: String): Completable =
        updateExercise(exerciseId) { it.setNotificationShown(true) }

    /**
     * Reports the dialog as a completed lesson exercise with no errors and marks it complete.
     */
    fun completeExercise(exercise: DialogExercise): Completable =
        localLessonRepository.completeLesson(mapOf(exercise.id to 0))
            .andThen(updateExercise(exercise.id) { it.setComplete(true) })

    /**
     * The saved setting, or the default one (enabled, at the time of day of date, daily).
     */
    fun getNotificationSetting(date: Date = Date()): Single<ExerciseNotificationSetting> =
        localNotificationExerciseRepository.getSettingNotification()
            .toSingle(createDefaultSetting(date))

    /**
     * Null turns the reminder off; a date turns it on at that time of day.
     */
    fun updateNotificationSettingTime(time: Date?): Completable =
        updateSetting { setting ->
            if (time == null) setting.copy(enable = false)
            else setting.copy(enable = true, firstDate = time, timezoneOffset = currentTimezoneOffset())
        }

    fun updateNotificationSettingInterval(interval: Long) {
        updateSetting { it.copy(interval = interval) }
            .subscribe({}, Timber::e)
    }

    /**
     * Back to the daily interval.
     */
    fun resetNotificationTimeSetting() {
        updateSetting { it.copy(interval = DEFAULT_INTERVAL) }
            .subscribe({}, Timber::e)
    }

    private fun updateSetting(modify: (ExerciseNotificationSetting) -> ExerciseNotificationSetting): Completable =
        getNotificationSetting()
            .map(modify)
            .flatMapCompletable(localNotificationExerciseRepository::setSettingNotification)
            .andThen(calculateSchedule(Date()))

    private fun loadExercises(user: User): Completable =
        localNotificationExerciseRepository.loadExercises()
            .flatMapCompletable { exercises ->
                localNotificationExerciseRepository.saveExerciseToCache(
                    ExercisesCache(
                        exercises = exercises,
                        loadedDate = Date(),
                        userId = user.id,
                        userLang = user.languageCode,
                        userLangToLearn = user.activeProfile,
                        userAdultContent = user.settings.adultContent
                    )
                )
            }

    private fun findNextExercise(): Maybe<Exercise> =
        localNotificationExerciseRepository.getExercisesFromCache()
            .flatMap { cache ->
                cache.exercises
                    .firstOrNull { it.isNotificationShown() != true && it.isComplete() != true }
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }

    private fun updateExercise(exerciseId: String, update: (Exercise) -> Unit): Completable =
        localNotificationExerciseRepository.getExerciseById(exerciseId)
            .flatMapCompletable { exercise ->
                update(exercise)
                localNotificationExerciseRepository.insertOrUpdateExercise(exercise)
            }

    private fun createNotification(): Single<NotificationModel> =
        localNotificationExerciseRepository.getScheduleNotification()
            .map<NotificationModel> { schedule ->
                if (schedule.enable) {
                    NotificationModel.EnableNotificationModel(
                        date = schedule.date,
                        id = null,
                        type = NotificationType.EXERCISE
                    )
                } else {
                    NotificationModel.DisableNotificationModel
                }
            }
            .toSingle(NotificationModel.DisableNotificationModel)

    private fun ExercisesCache.isMadeFor(user: User): Boolean =
        userId == user.id &&
            userLang == user.languageCode &&
            userLangToLearn == user.activeProfile &&
            userAdultContent == user.settings.adultContent

    /**
     * The first moment after date of the series firstDate + n * interval, with firstDate moved
     * by the time-zone change since it was set. Example: set at 19:00, daily, asked at 20:00 gives
     * 19:00 of the next day.
     */
    private fun ExerciseNotificationSetting.nextDateAfter(date: Date): Date {
        val first = firstDate.time + timezoneOffset - currentTimezoneOffset()
        val steps = if (date.time < first) 0 else (date.time - first) / interval + 1
        return Date(first + steps * interval)
    }

    private fun createDefaultSetting(date: Date): ExerciseNotificationSetting {
        val offset = currentTimezoneOffset()
        val now = date.time
        return ExerciseNotificationSetting(
            enable = true,
            firstDate = Date(((now + offset) % DEFAULT_INTERVAL) - offset),
            timezoneOffset = offset,
            interval = DEFAULT_INTERVAL
        )
    }

    private fun createDefaultSchedule(): ExerciseNotificationSchedule =
        ExerciseNotificationSchedule(enable = false, date = Date())

    private fun currentTimezoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis())

    private companion object {
        val DEFAULT_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
