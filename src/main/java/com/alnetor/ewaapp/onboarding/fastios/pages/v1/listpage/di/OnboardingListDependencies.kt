/*
 * Lists what the list component takes from its provider: localized resources, error handling,
 * event logging and the onboarding interactor, each exposed as a provision method.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

interface OnboardingListDependencies {
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideOnboardingInteractor(): OnboardingInteractor
}
