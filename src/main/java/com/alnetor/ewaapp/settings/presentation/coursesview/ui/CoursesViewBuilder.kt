/*
 * Creates the courses-view fragment, passing the dependencies it uses to build its own Dagger
 * component in onCreate.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewDependencies

class CoursesViewBuilder(private val dependencies: CoursesViewDependencies) : FragmentBuilder<CoursesViewFragment>(CoursesViewFragment::class) {

    override fun build(): CoursesViewFragment {
        return CoursesViewFragment(dependencies)
    }
}
