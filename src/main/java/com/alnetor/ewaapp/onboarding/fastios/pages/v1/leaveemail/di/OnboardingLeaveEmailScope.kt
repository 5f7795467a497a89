/*
 * Ties scoped bindings to one OnboardingLeaveEmailComponent instance. Runtime retention keeps the
 * annotation readable by reflection.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import javax.inject.Scope

@Scope
@Retention(RetentionPolicy.RUNTIME)
annotation class OnboardingLeaveEmailScope
