/*
 * Builds one SendEmailDelegate per component instance from the WorkManager exposed by the
 * dependencies, because the provider is annotated with OnboardingLeaveEmailScope.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di

import androidx.work.WorkManager
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object OnboardingLeaveEmailModule {
    @Provides
    @OnboardingLeaveEmailScope
    @JvmStatic
    fun provideSendEmailDelegate(workManager: WorkManager): SendEmailDelegate {
        return SendEmailDelegate(workManager)
    }
}
