/*
 * Runtime-retained Dagger scope that limits fast onboarding bindings to one instance per
 * component.
 */
package com.alnetor.ewaapp.onboarding.fastios.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FastIosOnboardingScope
