/*
 * Scope annotation: marked bindings get one instance per NativeLanguageComponent.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeLanguageScope
