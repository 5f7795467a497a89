/*
 * Keeps one in-memory copy of the current user in a BehaviorProcessor, seeded with a default User
 * and then filled from the repository's stored copy at construction. Later changes go through
 * saveUserToCache, which keeps the repository copy, preferences, locale and the processor in step.
 * Server-backed calls for settings, languages and params run on the repository first and then
 * patch the cached user. Local-only calls just patch the cache. Readers subscribe to a serialized,
 * latest-only view of the processor, and an atomic flag stops loadUser from starting a second
 * fetch while one is running.
 */
package com.alnetor.ewaapp.domain.interactors

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.UserSettings
import com.alnetor.ewa_core.domain.UserWordsStats
import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.LocaleManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class UserInteractor(
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager) {


    /**
     * Starting with a default User means the processor holds an item from the start, which
     * getUser's !! relies on. getUserFlowable treats isDefault() as meaning nothing has been
     * loaded yet.
     */
    private val cacheUser = BehaviorProcessor.createDefault<User>(User())

    /**
     * serialize orders onNext calls that may come from different threads, and onBackpressureLatest
     * keeps only the newest user for slow subscribers.
     */
    private val cacheFlowable = cacheUser
        .serialize()
        .onBackpressureLatest()

    /**
     * Set when a fetch is subscribed to, and cleared on success, error or dispose.
     */
    private val isLoading = AtomicBoolean(false)

    init {
        initUser()
    }

    fun getUser(): User {
        return cacheUser.value!!
    }

    fun loadUser(): Flowable<User> {
        // The flag is read when loadUser is called, not when the result is subscribed to. A caller
        // arriving during a fetch gets the cache and sees the fresh user once that fetch saves it.
        return if (isLoading.get()) {
            cacheFlowable
        } else {
            // Fetches, clamps the word set size, saves to the cache, and only then follows the
            // cache, so the first item subscribers see is the newly saved user.
            userRepository.loadUser()
                .doOnSubscribe { isLoading.set(true) }
                // Word set size is never allowed below 5
                .map { user ->
                    if (user.settings.setCount < 5) {
                        // For example, a setCount of 3 is saved as 5, while 7 passes through
                        // unchanged.
                        user.copy(settings = user.settings.copy(setCount = 5))
                    } else {
                        user
                    }
                }
                .doOnEvent { _, _ -> isLoading.set(false) }
                .doOnDispose { isLoading.set(false) }
                .flatMapCompletable { saveUserToCache(it) }
                .andThen(cacheFlowable)
        }
    }

    fun getUserFlowable(): Flowable<User> {
        // A default user means nothing is loaded yet, so a fetch is started instead.
        return if (cacheUser.value != null && !cacheUser.value!!.isDefault()) {
            cacheFlowable
        } else {
            loadUser()
        }
    }

    fun getCacheUser(): Flowable<User> {
        return cacheFlowable
    }

    fun changeUserNameAndAvatar(
        newName: String,
        newAvatar: Avatar
    ): Single<UserSettings> {
        // The settings are emitted only after they are written into the cached user, so an error
        // in saving the cache fails the whole Single.
        return userRepository.changeUserNameAndAvatar(newName, newAvatar)
            .flatMap { settings ->
                tryUpdateCashUserSettings(settings)
                    .toSingleDefault(settings)
            }
    }

    fun enableAdultContent(enable: Boolean): Single<UserSettings> {
        return userRepository.enableAdultContent(enable)
            .flatMap { settings ->
                tryUpdateCashUserSettings(settings)
                    .toSingleDefault(settings)
            }
    }

    fun setWordSet(countWords: Int): Single<UserSettings> {
        return userRepository.setWordSet(countWords)
            .flatMap { settings ->
                tryUpdateCashUserSettings(settings)
                    .toSingleDefault(settings)
            }
    }

    fun setUserSubscriptionType(subscriptionType: SubscriptionType): Completable {
        // Changes only the local cache and preferences, with no server call.
        return modifyCacheUser { it.copy(subscription = subscriptionType) }
    }

    fun updateUserWordStat(modify: (UserWordsStats) -> UserWordsStats): Completable {
        return modifyCacheUser { it.copy(wordStat = modify(it.wordStat)) }
    }

    fun getUserSubscriptionType(): Flowable<SubscriptionType> {
        return getUserFlowable().map { it.subscription }
    }

    fun getUserRatingAboutApp(): Int {
        return userRepository.getUserRatingAboutApp()
    }

    fun setUserRatingAboutApp(rating: Int) {
        userRepository.saveUserRatingAboutApp(rating)
    }

    fun putUserParams(params: Map<String, String>): Completable {
        // The server is updated first. Then the new params are merged over the cached ones, and
        // new keys win: cached {a:1,b:2} plus {b:3} gives {a:1,b:3}.
        return userRepository.putParams(params)
            .andThen(
                cacheFlowable.firstElement()
                    .flatMapCompletable { user ->
                        val newParams = mutableMapOf<String, String>().apply {
                            putAll(user.params)
                            putAll(params)
                        }
                        saveUserToCache(user.copy(params = newParams))
                    }
            )
    }

    fun releaseCache() {
        // Not awaited by the caller. Saving a default User also writes its fields to preferences
        // and makes the next getUserFlowable call fetch again.
        saveUserToCache(User()).subscribeBy(
            onError = { Timber.e(it, "Failed to release user cache") }
        )
    }

    fun hasUserEmail(): Boolean {
        return !preferencesManager.getUserEmail().isNullOrBlank()
    }

    fun getUserLanguageCode(): Flowable<String> {
        return getUserFlowable().map { it.languageCode }
    }

    fun getUserLanguageToLearnCode(): Flowable<String> {
        return getUserFlowable().map { it.activeProfile }
    }

    fun getUserLanguages(): Flowable<Pair<String, String>> {
        return getUserFlowable().map { it.languageCode to it.activeProfile }
    }

    fun changeUserLanguage(languageCode: String): Completable {
        // Reads the current learning language first so that only the interface language changes.
        return getUserLanguageToLearnCode().firstOrError()
            .flatMapCompletable { changeUserLanguages(languageCode, it) }
    }

    fun changeUserLanguageToLearn(languageToLearnCode: String): Completable {
        return getUserLanguageCode().firstOrError()
            .flatMapCompletable { changeUserLanguages(it, languageToLearnCode) }
    }

    fun changeUserLanguages(
        languageCode: String,
        languageToLearnCode: String
    ): Completable {
        // After the server change, reloads the full user and completes once the first item
        // arrives.
        return userRepository.changeUserLanguages(languageCode, languageToLearnCode)
            .andThen(loadUser().take(1).ignoreElements())
    }

    fun changeUserLanguageLocal(languageCode: String) : Completable {
        return modifyCacheUser { user ->
            user.copy(languageCode = languageCode)
        }
    }

    fun changeUserLanguageToLearnLocal(languageToLearnCode: String) : Completable {
        return modifyCacheUser { user ->
            user.copy(activeProfile = languageToLearnCode)
        }
    }

    fun setCoursesView(coursesView: User.CoursesView): Completable {
        return modifyCacheUser { user ->
            user.copy(coursesView = coursesView)
        }
    }

    private fun initUser() {
        // The stored user replaces the default when it arrives, bypassing saveUserToCache so
        // preferences are not rewritten. On error it is logged and the default stays.
        userRepository.getCacheUser().subscribeBy(
            onError = Timber::e,
            onSuccess = cacheUser::onNext
        )
    }

    private fun tryUpdateCashUserSettings(newSettings: UserSettings): Completable {
        return modifyCacheUser { user -> user.copy(settings = newSettings) }
    }

    private fun modifyCacheUser(reducer: (User) -> User): Completable {
        // Applies the reducer to the latest cached user and saves the result.
        return cacheFlowable.firstOrError()
            .map { user -> reducer.invoke(user) }
            .flatMapCompletable { saveUserToCache(it) }
    }

    private fun saveUserToCache(user: User): Completable {
        // The preferences and the processor are updated only after the repository save completes,
        // so a failed save leaves both unchanged.
        return userRepository.saveCacheUser(user)
            .doOnComplete {
                updatePrefs(user)
                cacheUser.onNext(user)
            }
    }

    private fun updatePrefs(user: User) {
        // Mirrors these user fields into preferences and the saved locale on every cache save.
        preferencesManager.setUserId(user.id)
        preferencesManager.setUserLang(user.languageCode)
        preferencesManager.setLanguageToLearn(user.activeProfile)
        preferencesManager.saveUserSubscriptionType(user.subscription)
        LocaleManager.saveLanguage(user.languageCode)

    }
}
