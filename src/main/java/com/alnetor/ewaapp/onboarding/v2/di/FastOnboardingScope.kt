/*
 * Marks bindings that exist once per FastOnboardingComponent instance.
 */
package com.alnetor.ewaapp.onboarding.v2.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FastOnboardingScope
