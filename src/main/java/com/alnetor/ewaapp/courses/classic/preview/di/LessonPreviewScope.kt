/*
 * Dagger scope applied to LessonPreviewComponent, tying scoped bindings to one component instance.
 */
package com.alnetor.ewaapp.courses.classic.preview.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LessonPreviewScope
