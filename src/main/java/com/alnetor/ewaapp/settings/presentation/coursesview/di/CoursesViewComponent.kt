/*
 * Dagger component that builds the courses view graph and injects it into CoursesViewFragment.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di

import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment

import dagger.Component

@Component(modules = [CoursesViewModule::class], dependencies = [CoursesViewDependencies::class])
@CoursesViewScope
interface CoursesViewComponent {

    fun inject(fragment: CoursesViewFragment)

    @Component.Factory
    interface Factory {
        // Each call creates a new component, so scoped bindings are shared only within that
        // instance.
        fun create(dependencies: CoursesViewDependencies): CoursesViewComponent
    }
}
