/*
 * Declares the RxJava operations for reading and saving the exercise notification schedule and
 * settings, loading exercises, caching them with user data, and reading or upserting one exercise
 * by id.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface LocalNotificationExerciseRepository {
    /**
     * A Maybe lets a caller handle completion without a value as well as one value.
     */
    fun getScheduleNotification() : Maybe<ExerciseNotificationSchedule>
    fun setScheduleNotification(schedule: ExerciseNotificationSchedule) : Completable
    fun getSettingNotification() : Maybe<ExerciseNotificationSetting>
    fun setSettingNotification(setting: ExerciseNotificationSetting) : Completable
    /**
     * A Single must emit exactly one list or an error, unlike the Maybe getters.
     */
    fun loadExercises() : Single<List<Exercise>>
    fun saveExerciseToCache(cache: ExercisesCache) : Completable
    fun getExercisesFromCache() : Maybe<ExercisesCache>
    fun getExerciseById(exerciseId: String) : Maybe<Exercise>
    fun insertOrUpdateExercise(exercise: Exercise) : Completable
}
