/*
 * Contract the host component must satisfy. It supplies the context, interactor, bus, logger and
 * the WorkManager that the module needs to build SendEmailDelegate.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface OnboardingLeaveEmailDependencies {
    fun provideContext(): Context
    fun provideOnboardingInteractor(): OnboardingInteractor
    fun provideRxBus(): RxBus
    fun provideEventsLogger(): EventsLogger
    val workManager: WorkManager
}
