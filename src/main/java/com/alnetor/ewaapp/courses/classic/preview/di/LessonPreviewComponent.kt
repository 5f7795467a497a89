/*
 * Dagger component that builds the lesson preview graph from an outside LessonPreviewDependencies
 * object, made through its Factory, then injects LessonPreviewFragment.
 */
package com.alnetor.ewaapp.courses.classic.preview.di

import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewFragment
import dagger.Component

@LessonPreviewScope
@Component(dependencies = [LessonPreviewDependencies::class], modules = [LessonPreviewModule::class])
interface LessonPreviewComponent {

    fun inject(fragment: LessonPreviewFragment)

    @Component.Factory
    interface Factory {

        fun create(dependencies: LessonPreviewDependencies): LessonPreviewComponent
    }
}
