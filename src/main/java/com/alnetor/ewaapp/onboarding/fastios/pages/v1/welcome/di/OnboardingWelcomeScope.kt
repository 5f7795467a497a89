/*
 * Scope annotation tying scoped bindings to one welcome component.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingWelcomeScope
