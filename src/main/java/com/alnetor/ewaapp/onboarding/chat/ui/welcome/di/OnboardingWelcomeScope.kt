/*
 * Scope annotation: a scoped binding gives one instance per welcome component.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingWelcomeScope
