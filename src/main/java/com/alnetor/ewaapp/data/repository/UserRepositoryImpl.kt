/*
 * Maps the remote profile API, the local Room user table and preference storage to the domain
 * user, settings, statistics and progress models. Each network method builds one Rx chain that
 * subscribes on the IO scheduler, takes `result` from the response wrapper and passes it to an
 * overloaded private `convertToModel`. Durations come from the server in seconds and are held in
 * the domain as milliseconds. The cached user is written by `convertToDb` and read back by
 * `convertFromDb`, which stores enums by constant name and turns any unreadable row into "no
 * cached user".
 */
package com.alnetor.ewaapp.data.repository

import com.alnetor.ewa_core.api.models.LanguageRequestModel
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewa_core.data.ProfileResponse
import com.alnetor.ewa_core.data.UserResponse
import com.alnetor.ewa_core.data.UserSettingsResponse
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.UserProgress
import com.alnetor.ewa_core.domain.UserProgressGoal
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.UserWordsStatistics
import com.alnetor.ewa_core.domain.UserWordsStats
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewa_core.network.data.models.UpdateDailyGoalsTimeRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserAgeRatingRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserNameAndAvatarRequest
import com.alnetor.ewa_core.network.data.models.UpdateUserWordSetRequest
import com.alnetor.ewa_core.network.data.models.UserProgressPeriodResponse
import com.alnetor.ewa_core.network.data.models.UserProgressGoalResponse
import com.alnetor.ewa_core.network.data.models.UserProgressResponse
import com.alnetor.ewa_core.network.data.models.UserStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatisticsResponse
import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel
import com.alnetor.ewaapp.data.database.room.model.user.UserSettingsDbModel
import com.alnetor.ewaapp.data.database.room.model.user.UserWordsStatsDbModel
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.network.model.UserParamsRequest
import com.alnetor.ewaapp.data.network.model.remoteconfig.RemoteConfigUploadingBody
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.internal.bind.util.ISO8601Utils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Holds no mutable state of its own; all persistence goes through the injected API, DAO and
 * preferences collaborators.
 */
class UserRepositoryImpl(
    private val apiService: ApiService,
    private val qdslHelper: QdslHelper,
    private val preferencesManager: PreferencesManager,
    private val userDao: UserDao
) : UserRepository {

    /**
     * `fromCallable` delays building the field list until subscription, so that work runs on the
     * IO thread as well. A response whose user has a null id fails this Single with a
     * NullPointerException from `convertToModel`.
     */
    override fun loadUser(): Single<User> =
        Single.fromCallable {
            // Requests every field listed in `User.ALL_PARAM_NAMES`, so the profile carries
            // everything the user converter reads.
            qdslHelper.getUserFields(*User.ALL_PARAM_NAMES.toTypedArray())
        }.flatMap(apiService::getProfile)
            .subscribeOn(Schedulers.io())
            .map(ResponseDataWrapper<ProfileResponse>::result)
            .map(ProfileResponse::user)
            .map(::convertToModel)

    /**
     * A stored row that `convertFromDb` cannot rebuild becomes `Maybe.empty`, the same signal as
     * an empty table, so callers cannot tell a missing cache from a corrupt one.
     */
    override fun getCacheUser(): Maybe<User> {
        return userDao.getUser()
            .subscribeOn(Schedulers.io())
            .flatMap { dbModel -> convertFromDb(dbModel)?.let { Maybe.just(it) } ?: Maybe.empty<User>() }
    }

    /**
     * `convertToDb` runs right away on the calling thread; only the insert is moved to the IO
     * scheduler.
     */
    override fun saveCacheUser(user: User): Completable {
        return userDao.insertUser(convertToDb(user))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The min and max period dates are parsed as ISO 8601, and a malformed date fails the whole
     * Single.
     */
    override fun loadUserStatistic(): Single<UserWordsStatistics> {
        return apiService.getUserStatistics()
            .subscribeOn(Schedulers.io())
            .map(ResponseDataWrapper<UserStatisticsResponse>::result)
            .map(UserStatisticsResponse::words)
            .map(::convertToModel)
    }

    /**
     * The domain period is mapped to its network counterpart before the request; the result's
     * seconds are turned into milliseconds by the progress converter.
     */
    override fun loadUserProgress(period: UserProgressPeriod): Single<UserProgress> {
        return apiService
            .getUserProgress(UserProgressPeriodResponse.fromModelPeriod(period))
            .subscribeOn(Schedulers.io())
            .map(ResponseDataWrapper<UserProgressResponse>::result)
            .map(::convertToModel)
    }

    /**
     * Returns a map from each day in the requested range to its learned-word count, with each day
     * parsed as local midnight.
     */
    override fun loadWordsStatsByPeriod(
        dateFrom: Date,
        dateTo: Date
    ): Single<Map<Date, Int>> {
        // The same day-only pattern formats the request bounds and parses the response keys, so
        // both sides stay in one format.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // A null `data` gives an empty map, and a key that does not match the pattern throws from
        // `parse` and fails the Single. If two keys parse to the same Date, `toMap` keeps the last
        // one.
        return apiService.getWordsStatsByPeriod(df.format(dateFrom), df.format(dateTo))
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.result.data
                    ?.map { df.parse(it.key) to it.value.learned }
                    ?.toMap()
                    .orEmpty()
            }
    }

    /**
     * Only the avatar's enum name is sent. The returned settings come from the server's answer,
     * not from the values passed in.
     */
    override fun changeUserNameAndAvatar(newName: String, newAvatar: Avatar): Single<UserSettings> {
        val userSettingsFields = qdslHelper.userSettingsFields
        return apiService.setUserNameSettings(
            userSettingsFields,
            UpdateUserNameAndAvatarRequest(newName, newAvatar.name)
        )
            .subscribeOn(Schedulers.io())
            .map { it.result }
            .map { convertToModel(it) }
    }

    /**
     * The server knows only the two ratings chosen below. On the way back, `adultContent` is true
     * for any rating except "teens", null included.
     */
    override fun enableAdultContent(enable: Boolean): Single<UserSettings> {
        // Only the literal "teens" reads back as non-adult in
        // `convertToModel(UserSettingsResponse)`.
        val ageRatingSetting = if (enable) "adults" else "teens"
        val userSettingsFields = qdslHelper.userSettingsFields
        return apiService.setAgeRatingSettings(
            userSettingsFields,
            UpdateUserAgeRatingRequest(ageRatingSetting)
        )
            .subscribeOn(Schedulers.io())
            .map { it.result }
            .map { convertToModel(it) }
    }

    /**
     * Sends the requested word count as is and returns the settings the server reports after the
     * change.
     */
    override fun setWordSet(wordsCount: Int): Single<UserSettings> {
        val userSettingsFields = qdslHelper.userSettingsFields
        return apiService.setWordsSetSettings(
            userSettingsFields,
            UpdateUserWordSetRequest(wordsCount)
        )
            .subscribeOn(Schedulers.io())
            .map { it.result }
            .map { convertToModel(it) }
    }

    /**
     * Takes milliseconds and sends whole seconds.
     */
    override fun setDailyGoalTime(dailyGoalTime: Long): Single<UserSettings> {
        // Integer division drops the remainder: 900000 ms gives 900 s, but 1500 ms gives 1 s,
        // which reads back as 1000 ms.
        val dailyGoalTimeSec = dailyGoalTime / 1000
        val userSettingsFields = qdslHelper.userSettingsFields
        return apiService.setDailyGoalTimeSettings(
            userSettingsFields,
            UpdateDailyGoalsTimeRequest(dailyGoalTimeSec)
        )
            .subscribeOn(Schedulers.io())
            .map { it.result }
            .map { convertToModel(it) }
    }

    /**
     * Sends the whole map in one request body and completes with no result.
     */
    override fun putParams(params: Map<String, String>): Completable {
        return apiService.putUserParams(UserParamsRequest(params))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Served from local preferences with no network call, so it returns synchronously.
     */
    override fun getUserRatingAboutApp(): Int = preferencesManager.getUserRatingAboutApp()

    /**
     * Writes straight to preferences without any Rx scheduling.
     */
    override fun saveUserRatingAboutApp(rating: Int) = preferencesManager.setUserRatingAboutApp(rating)

    /**
     * Either code may be null and is passed through unchanged; the server's reply is discarded.
     */
    override fun changeUserLanguages(languageCode: String?, languageToLearnCode: String?): Completable {
        return apiService.chooseLanguage(LanguageRequestModel(languageCode, languageToLearnCode))
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * Parsing of the values happens eagerly when this method is called, not on subscription, and
     * no scheduler is applied to the returned Completable.
     */
    override fun uploadConfig(
        revision: Int,
        publishedAt: String,
        remoteConfig: Map<String, String>
    ): Completable {
        // Values that are not valid JSON are sent as plain strings
        val params = remoteConfig.mapValues {
            // A value such as {"a":1} or 42 is sent as a JSON object or number instead of a quoted
            // string.
            try {
                JsonParser.parseString(it.value)
            } catch (ex: Exception) {
                // Any parse failure falls back to the raw text as a JSON string, so one bad value
                // never aborts the upload.
                JsonPrimitive(it.value)
            }
        }
        // The revision goes out as a string.
        return apiService.uploadRemoteConfig(
            RemoteConfigUploadingBody(revision.toString(), publishedAt, params)
        )
    }

    /////////////////////////////////////////////////////////////////////////////
    //////////////////////////////Private functions//////////////////////////////
    /////////////////////////////////////////////////////////////////////////////

    private fun convertToModel(userResponse: UserResponse): User {
        // Missing optional fields get defaults: empty strings, BLOCK subscription, the EN language
        // code, the TREE courses view and empty stats and settings. Params whose value is null are
        // dropped. A null id throws, and a courses view name that is not a `CoursesView` constant
        // after upper-casing makes `valueOf` throw.
        return User(
            id = userResponse.id!!,
            login = userResponse.login.orEmpty(),
            role = userResponse.role.orEmpty(),
            wordStat = userResponse.wordStat?.let { convertToModel(it) }
                ?: UserWordsStats(),
            languageCode = userResponse.lang.orEmpty(),
            settings = userResponse.settings?.let { convertToModel(it) }
                ?: UserSettings(),
            registerBySocNet = userResponse.registerBySocNet,
            subscription = userResponse.subscription ?: SubscriptionType.BLOCK,
            learnedToday = userResponse.learnedToday,
            hasAcceptedAccounts = userResponse.hasAcceptedAccounts,
            activeProfile = userResponse.activeProfile ?: SupportedLanguages.EN.code,
            params = userResponse.externalConfig?.mapNotNull { param ->
                param.value?.let { param.key to it }
            }?.toMap() ?: emptyMap(),
            coursesView = userResponse.coursesView?.toUpperCase(Locale.getDefault())?.let { coursesView ->
                User.CoursesView.valueOf(coursesView)
            } ?: User.CoursesView.TREE
        )
    }

    /**
     * Copies the four counters one to one, with no defaults or checks.
     */
    private fun convertToModel(wordsStatsResponse: UserWordsStatsResponse): UserWordsStats =
        UserWordsStats(
            learning = wordsStatsResponse.learning,
            learned = wordsStatsResponse.learned,
            known = wordsStatsResponse.known,
            repeat = wordsStatsResponse.repeat
        )

    /**
     * The daily goal arrives in seconds and is scaled to milliseconds, so 900 becomes 900000. An
     * unknown or null language level maps to UNKNOWN.
     */
    private fun convertToModel(userSettingsResponse: UserSettingsResponse): UserSettings =
        UserSettings(
            setCount = userSettingsResponse.setCount,
            name = userSettingsResponse.name.orEmpty(),
            languageLevel = userSettingsResponse.languageLevel ?: SettingsLanguageLevel.UNKNOWN,
            adultContent = userSettingsResponse.contentAgeRating != "teens",
            dailyActivityGoalTime = userSettingsResponse.dailyActivityGoal * 1000,
            avatar = Avatar.getAvatarByName(userSettingsResponse.avatar)
        )

    /**
     * A fresh `ParsePosition(0)` is used for each date so that both parses start at the beginning
     * of their own string.
     */
    private fun convertToModel(userWordsStatisticsResponse: UserWordsStatisticsResponse): UserWordsStatistics =
        UserWordsStatistics(
            userWordsStatisticsResponse.dayWords,
            userWordsStatisticsResponse.weekWords,
            userWordsStatisticsResponse.monthsWords,
            ISO8601Utils.parse(userWordsStatisticsResponse.minAvailablePeriodIsoDate, ParsePosition(0)),
            ISO8601Utils.parse(userWordsStatisticsResponse.maxAvailablePeriodIsoDate, ParsePosition(0))
        )

    /**
     * Activity and goal are scaled from seconds to milliseconds. Null goals and goals with a blank
     * date are removed before conversion, because the goal converter parses that date and would
     * throw.
     */
    private fun convertToModel(userProgressResponse: UserProgressResponse): UserProgress =
        UserProgress(
            userProgressResponse.dailyActivity * 1000,
            userProgressResponse.dailyActivityGoal * 1000,
            userProgressResponse.goals
                ?.filterNotNull()
                ?.filter { !it.isoDate.isNullOrBlank() }
                ?.map { convertToModel(it) }
                .orEmpty(),
            userProgressResponse.wordStat
                ?.let { convertToModel(it) }
                ?: UserWordsStats()
        )

    /**
     * Expects a non-blank ISO 8601 date, as ensured by the filter in the progress converter.
     */
    private fun convertToModel(userProgressGoalResponse: UserProgressGoalResponse): UserProgressGoal =
        UserProgressGoal(
            userProgressGoalResponse.score,
            ISO8601Utils.parse(userProgressGoalResponse.isoDate, ParsePosition(0)),
            userProgressGoalResponse.dayOfWeek,
            userProgressGoalResponse.progress
        )

    /**
     * Enums are stored by constant name, so renaming a constant makes rows written earlier
     * unreadable by `convertFromDb`.
     */
    private fun convertToDb(user: User): UserDbModel {
        return UserDbModel(
            id = user.id,
            login = user.login,
            role = user.role,
            wordStat = UserWordsStatsDbModel(
                user.wordStat.learning,
                user.wordStat.learned,
                user.wordStat.known,
                user.wordStat.repeat
            ),
            languageCode = user.languageCode,
            settings = UserSettingsDbModel(
                user.settings.setCount,
                user.settings.name,
                user.settings.languageLevel.name,
                user.settings.adultContent,
                user.settings.dailyActivityGoalTime,
                user.settings.avatar.name
            ),
            registerBySocNet = user.registerBySocNet,
            subscriptionTypeName = user.subscription.name,
            learnedToday = user.learnedToday,
            hasAcceptedAccounts = user.hasAcceptedAccounts,
            activeProfile = user.activeProfile,
            params = user.params,
            coursesView = user.coursesView.name
        )
    }

    /**
     * Every required column is checked with `requireNotNull`, and enum names are resolved with
     * `valueOf`. Any missing column or unknown name throws, and the catch turns that into null,
     * which `getCacheUser` turns into an empty Maybe. Only params may be absent; they default to
     * an empty map.
     */
    private fun convertFromDb(userDbModel: UserDbModel): User? = try {
        User(
            id = requireNotNull(userDbModel.id),
            login = requireNotNull(userDbModel.login),
            role = requireNotNull(userDbModel.role),
            wordStat = UserWordsStats(
                requireNotNull(userDbModel.wordStat?.learning),
                requireNotNull(userDbModel.wordStat?.learned),
                requireNotNull(userDbModel.wordStat?.known),
                requireNotNull(userDbModel.wordStat?.repeat)
            ),
            languageCode = requireNotNull(userDbModel.languageCode),
            settings = UserSettings(
                setCount = requireNotNull(userDbModel.settings?.setCount),
                name = requireNotNull(userDbModel.settings?.name),
                languageLevel = SettingsLanguageLevel.valueOf(requireNotNull(userDbModel.settings?.languageLevelName)),
                adultContent = requireNotNull(userDbModel.settings?.adultContent),
                dailyActivityGoalTime = requireNotNull(userDbModel.settings?.dailyActivityGoalTime),
                avatar = Avatar.getAvatarByName(requireNotNull(userDbModel.settings?.avatarName))
            ),
            registerBySocNet = requireNotNull(userDbModel.registerBySocNet),
            subscription = SubscriptionType.valueOf(requireNotNull(userDbModel.subscriptionTypeName)),
            learnedToday = requireNotNull(userDbModel.learnedToday),
            hasAcceptedAccounts = requireNotNull(userDbModel.hasAcceptedAccounts),
            activeProfile = requireNotNull(userDbModel.activeProfile),
            params = userDbModel.params.orEmpty(),
            coursesView = User.CoursesView.valueOf(userDbModel.coursesView)
        )
    } catch (t: Throwable) {
        // Logs the failure, because the caller gets only null and no cause.
        Timber.e(t)
        null
    }
}
