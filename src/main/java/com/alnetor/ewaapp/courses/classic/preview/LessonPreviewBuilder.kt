/*
 * Creates a LessonPreviewFragment and passes it this builder's dependencies. The fragment later
 * gives those dependencies to its Dagger component in onCreate.
 */
package com.alnetor.ewaapp.courses.classic.preview

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.courses.classic.preview.di.LessonPreviewDependencies

class LessonPreviewBuilder(
    private val dependencies: LessonPreviewDependencies
) : FragmentBuilder<LessonPreviewFragment>(LessonPreviewFragment::class) {
    override fun build(): LessonPreviewFragment = LessonPreviewFragment(dependencies)
}
