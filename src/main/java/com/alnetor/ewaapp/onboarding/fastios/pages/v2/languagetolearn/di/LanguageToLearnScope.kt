/*
 * Dagger scope that caches bindings once per language-to-learn component instance.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageToLearnScope
