/*
 * This contract is met by the component of the parent FastIosOnboardingFragment. It exposes the
 * bus, context, interactor, logger and WorkManager. The module builds the send-email delegate from
 * that WorkManager.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di

import android.content.Context

import androidx.work.WorkManager

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface OnboardingLeaveEmailDependencies {
    fun provideRxBus(): RxBus
    fun provideContext(): Context
    fun provideOnboardingInteractor(): OnboardingInteractor
    fun provideEventsLogger(): EventsLogger

    val workManager: WorkManager
}
