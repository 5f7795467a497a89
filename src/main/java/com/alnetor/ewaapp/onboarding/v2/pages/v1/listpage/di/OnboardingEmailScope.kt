/*
 * A javax.inject scope annotation kept at runtime, so components and bindings marked with it can
 * share one instance per component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingEmailScope
