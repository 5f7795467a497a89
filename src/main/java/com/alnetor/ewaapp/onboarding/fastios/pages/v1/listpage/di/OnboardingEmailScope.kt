/*
 * Declares OnboardingEmailScope, a javax.inject scope annotation kept at runtime.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingEmailScope
