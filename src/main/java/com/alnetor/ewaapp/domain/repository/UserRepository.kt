/*
 * Declares the contract for loading, caching and changing the user's profile, settings, progress
 * and statistics using RxJava types. Single returns one value, Maybe covers a cache that may hold
 * nothing, and Completable is for writes that return no value. Each settings change returns the
 * resulting UserSettings. The app-rating pair is the only part that works synchronously.
 */
package com.alnetor.ewaapp.domain.repository

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.UserProgress
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.UserWordsStatistics
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.domain.model.UserProgressPeriod

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date

interface UserRepository {

    fun loadUser(): Single<User>

    fun uploadConfig(
        revision: Int,
        publishedAt: String,
        remoteConfig: Map<String, String>
    ): Completable

    fun putParams(params: Map<String, String>): Completable

    fun changeUserLanguages(languageCode: String?,
                            languageToLearnCode: String?): Completable

    fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings>
    fun setWordSet(wordsCount: Int): Single<UserSettings>

    fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings>
    fun enableAdultContent(enable: Boolean): Single<UserSettings>

    fun saveCacheUser(user: User): Completable

    /**
     * Because the result is a Maybe, it may complete with no value when no user has been saved by
     * saveCacheUser.
     */
    fun getCacheUser(): Maybe<User>

    fun loadUserStatistic(): Single<UserWordsStatistics>
    fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress>

    /**
     * Unlike the other methods, these run on the calling thread and return plain values.
     */
    fun saveUserRatingAboutApp(rating: Int)
    fun getUserRatingAboutApp(): Int

    fun loadWordsStatsByPeriod(dateFrom: Date, dateTo: Date): Single<Map<Date, Int>>
}
