/*
 * Runtime-retained Dagger scope that ties scoped providers to a single LanguageToLearnComponent
 * instance.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageToLearnScope
