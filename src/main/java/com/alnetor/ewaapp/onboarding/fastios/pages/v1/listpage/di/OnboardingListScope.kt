/*
 * Declares OnboardingListScope, the runtime-retained scope annotation placed on
 * OnboardingListComponent.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class OnboardingListScope
