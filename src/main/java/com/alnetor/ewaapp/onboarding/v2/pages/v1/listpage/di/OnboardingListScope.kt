/*
 * A scope annotation kept at runtime and placed on OnboardingListComponent, tying scoped bindings
 * to that component's lifetime.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingListScope
