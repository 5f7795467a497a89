/*
 * The component reads four objects from whoever builds it: localized resources, an events logger,
 * an error handler and the onboarding interactor. Each comes through a provision method that the
 * caller implements.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

interface OnboardingListDependencies {

    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideEventsLogger(): EventsLogger
    fun provideErrorHandler(): ErrorHandler
    fun provideOnboardingInteractor(): OnboardingInteractor
}
