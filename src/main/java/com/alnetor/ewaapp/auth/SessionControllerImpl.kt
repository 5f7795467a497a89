/*
 * Manages the user's login session. Every sign-in path gets a session id from the login
 * repository, stores it in preferences, loads the user and builds an AuthInfo from the two.
 * Authorization is later read back from that stored id alone. Sign-out notifies the server,
 * ignores any failure there, and then wipes local repositories, preferences, the database and
 * caches, so a later session starts from an empty state.
 */
package com.alnetor.ewaapp.auth

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.AuthInfo
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.FacebookCompleteAnonymousRegistrationEvent
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.LocaleManager
import com.alnetor.library_domain.LibraryCleaner
import com.alnetor.memento.domain.MementoRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SessionControllerImpl(
    private val loginRepository: LoginRepository,
    private val preferencesManager: PreferencesManager,
    private val onboardingVersionProvider: OnboardingVersionProvider,
    private val eventsLogger: EventsLogger,
    private val dbProviderFactory: DbProviderFactory,
    private val apiService: ApiService,
    private val deviceInfoUseCase: DeviceInfoUseCase,
    private val userInteractor: UserInteractor,
    private val languageUseCase: LanguageUseCase,
    private val usageTimeController: UsageTimeController,
    private val courseProgressRepository: CourseProgressRepository,
    private val mementoRepository: MementoRepository,
    private val lessonWordsRepository: LessonWordsRepository,
    private val languageLevelTestHelper: LanguageLevelTestHelper,
    private val coursesRepository: CoursesRepository,
    private val roadmapRepository: RoadmapRepository,
    private val deeplinkManager: DeeplinkManager,
    private val libraryCleaner: LibraryCleaner
) : SessionController {

    override fun signInBySocialNetworks(
        authServiceId: AuthServiceId,
        token: String,
        userId: String?,
        email: String?
    ): Single<AuthInfo> {
        // userId and email may be null and are passed on to the repository unchanged.
        return loginRepository.signInBySocialNetworks(authServiceId, token, userId, email)
            .flatMap { sign ->
                saveSessionData(sign.result.sessionId)
                    .map { user -> createAuthInfo(sign.result.sessionId, user) }
            }
    }

    override fun checkAccountExists(): Single<Boolean> {
        // The account check uses only the device id, with no session needed.
        return deviceInfoUseCase.getDeviceId()
            .flatMap { deviceId ->
                loginRepository.checkAccountExists(deviceId)
            }
    }

    override fun registerAnonymousAccount(): Single<AuthInfo> {
        return deviceInfoUseCase.getDeviceId()
            .doOnSuccess { deviceId -> Timber.d("Register anonymous account by deviceId: $deviceId") }
            .flatMap { deviceId -> loginRepository.anonymousAuth(deviceId) }
            .doOnSuccess {
                // The event is tracked as soon as anonymousAuth succeeds, so it is logged even if
                // saving the session or loading the user fails afterwards.
                eventsLogger.trackEvent(FacebookCompleteAnonymousRegistrationEvent())
            }
            .flatMap { sign ->
                saveSessionData(sign.result.sessionId)
                    .map { user -> createAuthInfo(sign.result.sessionId, user) }
            }
    }

    override fun signInByLogin(login: String, password: String): Single<AuthInfo> {
        return loginRepository.signIn(login, password)
            .flatMap { sign ->
                saveSessionData(sign.result.sessionId)
                    .map { user -> createAuthInfo(sign.result.sessionId, user) }
            }
    }

    override fun signUpByLogin(login: String, password: String): Single<AuthInfo> {
        return loginRepository.signUp(login, password)
            .flatMap { sign ->
                saveSessionData(sign.result.sessionId)
                    .map { user -> createAuthInfo(sign.result.sessionId, user) }
            }
    }

    override fun signOut(): Completable {
        // Any server sign-out error is turned into completion, so local data is cleared even when
        // offline or when the server rejects the request. The whole chain, including the clearing,
        // subscribes on the io scheduler.
        return apiService.signOut()
            .onErrorComplete()
            .andThen(clearUserData())
            .subscribeOn(Schedulers.io())
    }

    override fun isAuthorized(): Boolean {
        // A session counts as present only when the stored id has a non-whitespace character, so
        // an empty or blank id reads as signed out.
        return getSessionId().isNotBlank()
    }

    override fun getSessionId(): String {
        return preferencesManager.sessionId
    }

    private fun saveSessionData(sessionId: String?): Single<User> {
        // This write happens when the flatMap lambda runs, before the user loads. If loadUser then
        // fails, the id stays stored and isAuthorized returns true even though the sign-in Single
        // errors.
        preferencesManager.sessionId = sessionId

        // firstOrError takes the first emitted user. It signals an error if the stream completes
        // without emitting.
        return userInteractor.loadUser()
            .firstOrError()
    }

    private fun createAuthInfo(sessionId: String?, user: User?): AuthInfo {
        // Argument order is session present, then language set. For example, sessionId "abc" with
        // a user whose languageCode is null gives AuthInfo(true, false). A null user also gives
        // false for the second value.
        return AuthInfo(
            !sessionId.isNullOrBlank(),
            !user?.languageCode.isNullOrBlank()
        )
    }

    private fun clearUserData(): Completable {
        // These clears run concurrently; a failure is held until all have finished and is then
        // swallowed by onErrorComplete below.
        return Completable.mergeArrayDelayError(
            courseProgressRepository.resetAllProgress(),
            mementoRepository.clearAllGames(),
            lessonWordsRepository.clearAll(),
            libraryCleaner.clearLibrary().subscribeOn(Schedulers.io()),
            Completable.fromAction { languageLevelTestHelper.clearPassedMark() },
            coursesRepository.clearCourses(),
            roadmapRepository.clearCourses(),
            Completable.fromAction { deeplinkManager.removeSavedDeeplink() }
        )
            .onErrorComplete()
            .doOnComplete {
                // Runs after every merged clear has finished, whether or not one failed.
                preferencesManager.clear()
                // If any call in this block throws, the calls after it and releaseCache are
                // skipped. The error is then absorbed by the final onErrorComplete.
                onboardingVersionProvider.clear()
                // deleteAll runs before close, so the provider is only closed once its contents
                // are gone.
                val dbProvider = dbProviderFactory.getDbProvider()
                dbProvider.deleteAll()
                dbProvider.close()
                userInteractor.releaseCache()
                usageTimeController.clear()
                // LocaleManager is cleared through a static call rather than an injected
                // dependency.
                LocaleManager.clear()
            }
            .andThen(languageUseCase.releaseCache())
            .onErrorComplete()
    }

}
