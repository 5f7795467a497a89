/*
 * Scope annotation that ties scoped bindings to one NativeLanguageComponent instance.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NativeLanguageScope
