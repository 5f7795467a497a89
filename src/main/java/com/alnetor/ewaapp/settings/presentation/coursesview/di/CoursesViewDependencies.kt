/*
 * Declares what the courses view component receives from outside rather than building itself;
 * Dagger turns each provision method's return type into a binding inside the graph.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

interface CoursesViewDependencies {

    fun provideApiService(): ApiService

    fun provideUserInteractor(): UserInteractor

    fun provideEventsLogger(): EventsLogger

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideErrorHandler(): ErrorHandler
}
