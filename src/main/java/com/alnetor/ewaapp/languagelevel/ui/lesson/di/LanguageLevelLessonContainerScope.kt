/*
 * Dagger scope: scoped types get one instance per component instance.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageLevelLessonContainerScope
