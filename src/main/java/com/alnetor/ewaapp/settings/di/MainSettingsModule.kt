/*
 * Declares the settings graph's own bindings, built from the parent's provisions and cached per
 * component by MainSettingsScope. One scoped AuthControllerImpl backs both the AuthController and
 * the AuthControllerUi bindings. The courses view builder receives the component itself as its
 * dependency source.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.AuthControllerImpl
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.settings.domain.MainSettingsInteractor
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewBuilder
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object MainSettingsModule {

    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideCoursesViewFragmentBuilder(component: MainSettingsComponent): FragmentBuilder<CoursesViewFragment> {
        // Passes the component itself, which as CoursesViewDependencies gives the courses view
        // access to this graph's bindings.
        return CoursesViewBuilder(component)
    }

    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideMainSettingsInteractor(
        userInteractor: UserInteractor,
        languageInteractor: LanguageInteractorFacade
    ) = MainSettingsInteractor(userInteractor, languageInteractor)

    /**
     * Because this binding is scoped, one AuthControllerImpl instance exists per component, and
     * the two interface bindings below both return that same object.
     */
    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideAuthControllerImpl(eventsLogger: EventsLogger, errorHandler: ErrorHandler) =
        AuthControllerImpl(AuthServicesProvider.createAuthServices(), eventsLogger, errorHandler)

    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideAuthController(authControllerImpl: AuthControllerImpl): AuthController = authControllerImpl

    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideAuthControllerUi(authControllerImpl: AuthControllerImpl): AuthControllerUi = authControllerImpl

    /**
     * Because of the scope, this is computed once per component from the user's language code at
     * first injection and is not recomputed afterwards.
     */
    @MainSettingsScope
    @Provides
    @JvmStatic
    fun provideIsShowCustomErrorPopUpParams(userInteractor: UserInteractor, remoteConfigUseCase: RemoteConfigUseCase): Boolean =
        remoteConfigUseCase.config().getShowCustomErrorPopUpByLangCode(userInteractor.getUser().languageCode)
}
