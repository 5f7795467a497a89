/*
 * The host graph implements this contract so AvatarComponent can get the user interactor and error
 * handler.
 */
package com.alnetor.ewaapp.settings.presentation.avatar.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor

interface AvatarDependencies {
    fun provideUserInteractor(): UserInteractor
    fun provideErrorHandler(): ErrorHandler
}
