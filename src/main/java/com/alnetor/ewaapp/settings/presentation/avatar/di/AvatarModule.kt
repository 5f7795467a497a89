/*
 * Dagger module that builds SelectAvatarPresenter from the user interactor and error handler
 * exposed by AvatarDependencies.
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.settings.presentation.avatar.SelectAvatarPresenter

import dagger.Module
import dagger.Provides

@Module
object AvatarModule {

    /**
     * Scoped, so one component instance reuses a single presenter across injections.
     */
    @AvatarScope
    @Provides
    fun provideSelectAvatarPresenter(
        userInteractor: UserInteractor,
        errorHandler: ErrorHandler
    ): SelectAvatarPresenter =
        SelectAvatarPresenter(userInteractor, errorHandler)
}
