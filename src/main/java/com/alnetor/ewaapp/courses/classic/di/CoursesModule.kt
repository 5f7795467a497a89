/*
 * Supplies the course details screen's dependencies to Dagger, each scoped with PerScreen so one
 * screen component reuses a single instance of each. The repository interface is bound to its
 * implementation, and the presenter and interactor then receive that bound repository. A Boolean
 * flag is also computed from the current user's language code and the remote config.
 */
package com.alnetor.ewaapp.courses.classic.di

import com.alnetor.dagger2.PerScreen
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl
import com.alnetor.ewaapp.courses.classic.details.CourseDetailPresenter
import com.alnetor.ewaapp.courses.classic.details.mapper.CourseDetailsMapper
import com.alnetor.ewaapp.courses.classic.domain.interactor.CoursesInteractor
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.remoteconfig.RemoteConfigUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class CoursesModule{
    /**
     * Binding the interface lets consumers ask for CoursesRepository while Dagger constructs
     * CoursesRepositoryImpl for them.
     */
    @PerScreen
    @Binds abstract fun provideCoursesRepository(impl: CoursesRepositoryImpl): CoursesRepository

    @Module
    companion object{
        /**
         * Takes many collaborators and forwards them all, unchanged, to the presenter constructor.
         */
        @PerScreen
        @Provides
        @JvmStatic
        fun provideCoursesListPresenter(remoteConfigUseCase: RemoteConfigUseCase, coursesRepository: CoursesRepository,
                                        courseProgressRepository: CourseProgressRepository, prefManager: PreferencesManager
                , saleInteractor: SaleInteractor, eventsLogger: EventsLogger, mapper: CourseDetailsMapper,
                                        errorHandler: ErrorHandler, coursesCoordinator: CoursesCoordinator,
                                        userInteractor: UserInteractor
        ) : CourseDetailPresenter{
            // The arguments are passed in a different order than the parameters arrive, with
            // courseProgressRepository placed after eventsLogger, so check each position against
            // the constructor whenever either signature changes.
            return CourseDetailPresenter(remoteConfigUseCase, coursesRepository, prefManager, saleInteractor, eventsLogger,
                    courseProgressRepository, mapper, errorHandler, coursesCoordinator, userInteractor)
        }

        @PerScreen
        @Provides
        @JvmStatic
        fun provideCoursesInteractor(coursesRepository: CoursesRepository) : CoursesInteractor{
           return CoursesInteractor(coursesRepository)
        }

        /**
         * Provides a bare unqualified Boolean, so any other unqualified Boolean binding in the
         * same graph would be a duplicate binding. Because it is scoped, the value is computed
         * once per screen component, at first injection, and later language changes are not seen.
         */
        @PerScreen
        @Provides
        @JvmStatic
        fun provideIsShowCustomErrorPopUpParams(userInteractor: UserInteractor, remoteConfigUseCase: RemoteConfigUseCase): Boolean {
            // The user's language code is the key for the remote config lookup on the next line.
            val languageCode = userInteractor.getUser().languageCode
            return remoteConfigUseCase.config().getShowCustomErrorPopUpByLangCode(languageCode)
        }
    }

}
