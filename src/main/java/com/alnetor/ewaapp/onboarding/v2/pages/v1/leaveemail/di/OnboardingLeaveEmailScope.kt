/*
 * Scope that limits bindings to one OnboardingLeaveEmailComponent instance.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingLeaveEmailScope
