/*
 * Declares what the feedback feature must obtain from its host: an error handler, the API service
 * and a preferences manager.
 */
package com.alnetor.ewaapp.feedback.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager

interface NewFeedBackDependencies {
    fun provideErrorHandler(): ErrorHandler
    fun provideApiService(): ApiService
    fun providePreferencesManager(): PreferencesManager
}
