/*
 * Dagger module that builds the app-wide domain singletons. UserRepositoryImpl is built from the
 * API service, QdslHelper, preferences and the user DAO. It feeds UserInteractor, which in turn
 * backs the Memento user adapter, LanguageInteractorFacade, RemoteConfigHelper and the session
 * controller. The login repository, usage-time controller and onboarding version provider are also
 * built here and handed on to SessionControllerImpl. Every provider is @Singleton, so each of
 * these types exists once per component and all consumers share that instance.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.api.models.requests.AnonymousAuthRequestModel
import com.alnetor.ewa_core.api.models.requests.EmailRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInRequestModel
import com.alnetor.ewa_core.api.models.requests.SignInWithSocialNetworkRequestModel
import com.alnetor.ewa_core.api.models.requests.SignUpRequestModel
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.prelogin.models.SignResponseModel
import com.alnetor.ewa_core.prelogin.models.StatusResponseModel
import com.alnetor.ewa_core.prelogin.net.LoginService
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.auth.SessionControllerImpl
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.data.repository.UserRepositoryImpl
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.onboarding.OnboardingVersionProviderImpl
import com.alnetor.ewaapp.prelogin.login.data.repository.LoginRepositoryImpl
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.usagetime.UsageTimeControllerImpl
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.library_domain.LibraryCleaner
import com.alnetor.memento.di.userdeps.MementoUserDeps
import com.alnetor.memento.domain.MementoRepository
import com.alnetor.remoteconfig.RemoteConfigUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Singleton

@Module (
    includes = [GlobalDomainModule.BindGlobalDomainModule::class],
)
object GlobalDomainModule {

    @Module
    interface BindGlobalDomainModule {
        /**
         * Aliases ErrorHandler as ErrorHandlerOverall without a factory, so Dagger must already
         * know how to create ErrorHandler; code that asks for either type gets the same scoped
         * instance.
         */
        @Binds
        @Singleton
        fun bindErrorHandlerOverall(
            errorHandler: ErrorHandler,
        ): ErrorHandlerOverall
    }

    // @JvmStatic lets Dagger call these providers as static methods on the object instead of
    // through its INSTANCE field.
    @JvmStatic
    @Provides
    @Singleton
    fun provideUserRepository(
        apiService: ApiService,
        qdslHelper: QdslHelper,
        preferencesManager: PreferencesManager,
        userDao: UserDao,
    ): UserRepository = UserRepositoryImpl(apiService, qdslHelper, preferencesManager, userDao)

    @JvmStatic
    @Provides
    @Singleton
    fun provideUserInteractor(
        userRepository: UserRepository,
        preferencesManager: PreferencesManager,
    ): UserInteractor = UserInteractor(userRepository, preferencesManager)

    // Adapts UserInteractor to the Memento module's dependency interface. Both properties are
    // getters, so they are evaluated again on every read rather than captured once when the
    // singleton is built.
    @JvmStatic
    @Provides
    @Singleton
    fun provideMementoUserDeps(
        userInteractor: UserInteractor,
    ) : MementoUserDeps = object : MementoUserDeps {

        // Each read calls loadUser() again, so every access gets the Flowable that loadUser
        // returns at that moment.
        override val cacheUser: Flowable<User>
            get() = userInteractor.loadUser()

        // Reads the language code from whatever user getUser() returns at access time, so it
        // follows changes to the current user.
        override val userLanguageCode: String
            get() = userInteractor.getUser().languageCode
    }

    // LoginRepositoryImpl expects a LoginService, and this provider supplies an anonymous
    // LoginService that forwards each of its six calls unchanged to ApiService.
    @JvmStatic
    @Provides
    @Singleton
    fun provideLoginRepository(
        apiService: ApiService,
        qdslHelper: QdslHelper,
    ): LoginRepository = LoginRepositoryImpl(
        object : LoginService {
            override fun signIn(model: SignInRequestModel): Single<SignResponseModel> {
                return apiService.signIn(model)
            }

            override fun signUp(model: SignUpRequestModel): Single<SignResponseModel> {
                return apiService.signUp(model)
            }

            override fun signInBySocialNetworks(model: SignInWithSocialNetworkRequestModel): Single<SignResponseModel> {
                return apiService.signInBySocialNetworks(model)
            }

            override fun restorePassword(model: EmailRequestModel): Single<StatusResponseModel> {
                return apiService.restorePassword(model)
            }

            override fun checkAccountExists(authToken: String): Completable {
                return apiService.checkAccountExists(authToken)
            }

            override fun anonymousAuth(model: AnonymousAuthRequestModel): Single<SignResponseModel> {
                return apiService.anonymousAuth(model)
            }
        },
        qdslHelper,
    )

    // No return type is declared, so the binding key is the concrete LanguageInteractorFacade
    // class.
    @JvmStatic
    @Provides
    @Singleton
    fun provideLanguageInteractorFacade(
        userInteractor: UserInteractor,
        languageUseCase: LanguageUseCase,
    ) = LanguageInteractorFacade(userInteractor, languageUseCase)

    // Dependencies are passed positionally in SessionControllerImpl's constructor order, which
    // differs from the parameter order here (onboardingVersionProvider goes third, apiService
    // comes before deviceInfoUseCase, languageLevelTestHelper comes before coursesRepository).
    // When adding or moving an argument, follow the constructor, not this list. Only type
    // mismatches are caught at compile time.
    @JvmStatic
    @Provides
    @Singleton
    internal fun provideSessionController(
        loginRepository: LoginRepository,
        preferencesManager: PreferencesManager,
        eventsLogger: EventsLogger,
        dbProviderFactory: DbProviderFactory,
        deviceInfoUseCase: DeviceInfoUseCase,
        apiService: ApiService,
        userInteractor: UserInteractor,
        languageUseCase: LanguageUseCase,
        usageTimeController: UsageTimeController,
        courseProgressRepository: CourseProgressRepository,
        mementoRepository: MementoRepository,
        lessonWordsRepository: LessonWordsRepository,
        coursesRepository: CoursesRepository,
        deeplinkManager: DeeplinkManager,
        onboardingVersionProvider: OnboardingVersionProvider,
        roadmapRepository: RoadmapRepository,
        libraryCleaner: LibraryCleaner,
        languageLevelTestHelper: LanguageLevelTestHelper,
    ): SessionController {
        return SessionControllerImpl(
            loginRepository,
            preferencesManager,
            onboardingVersionProvider,
            eventsLogger,
            dbProviderFactory,
            apiService,
            deviceInfoUseCase,
            userInteractor,
            languageUseCase,
            usageTimeController,
            courseProgressRepository,
            mementoRepository,
            lessonWordsRepository,
            languageLevelTestHelper,
            coursesRepository,
            roadmapRepository,
            deeplinkManager,
            libraryCleaner,
        )
    }

    // Dagger keys this binding on the UsageTimeController return type, so the method name plays no
    // part in lookup.
    @JvmStatic
    @Provides
    @Singleton
    fun provideUsageTimeInteractor(
        preferencesManager: PreferencesManager,
        apiService: ApiService,
    ): UsageTimeController {
        return UsageTimeControllerImpl(preferencesManager, apiService)
    }

    // Bound under the inferred concrete type RemoteConfigHelper.
    @JvmStatic
    @Provides
    @Singleton
    fun provideRemoteConfigHelper(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor,
    ) = RemoteConfigHelper(remoteConfigUseCase, userInteractor)

    @JvmStatic
    @Provides
    @Singleton
    fun provideOnboardingVersionProvider(
        remoteConfigUseCase: RemoteConfigUseCase,
        context: Context,
    ): OnboardingVersionProvider {
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes.
        return OnboardingVersionProviderImpl(
            remoteConfigUseCase = remoteConfigUseCase,
            context = context,
        )
    }

}
