/*
 * Builds a SendEmailDelegate from the WorkManager given by the dependencies. Because of the scope,
 * every request within one component instance gets that same delegate.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di

import androidx.work.WorkManager

import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object OnboardingLeaveEmailModule {

    @OnboardingLeaveEmailScope
    @Provides
    @JvmStatic
    fun provideSendEmailDelegate(
        workManager: WorkManager
    ): SendEmailDelegate {
        return SendEmailDelegate(workManager)
    }
}
