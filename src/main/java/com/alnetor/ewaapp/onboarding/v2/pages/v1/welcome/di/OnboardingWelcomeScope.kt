/*
 * Scope annotation that limits the module's auth bindings to one instance per welcome component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(value = AnnotationRetention.RUNTIME)
@Scope
annotation class OnboardingWelcomeScope
