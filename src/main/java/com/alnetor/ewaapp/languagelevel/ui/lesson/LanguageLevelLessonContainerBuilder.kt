/*
 * Creates the lesson container fragment for the FragmentBuilder base and passes the held container
 * dependencies into its constructor on each build call.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerDependencies

class LanguageLevelLessonContainerBuilder(
    private val dependencies: LanguageLevelLessonContainerDependencies
) : FragmentBuilder<LanguageLevelLessonContainerFragment>(LanguageLevelLessonContainerFragment::class) {
    override fun build(): LanguageLevelLessonContainerFragment {
        return LanguageLevelLessonContainerFragment(dependencies)
    }
}
