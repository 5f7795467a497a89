/*
 * Builds the settings graph from an outside dependency provider plus MainSettingsModule and
 * injects MainSettingsFragment. As CoursesViewDependencies, it is also the dependency source
 * handed to CoursesViewBuilder.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.ewaapp.settings.presentation.MainSettingsFragment
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewDependencies
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import dagger.BindsInstance
import dagger.Component

@MainSettingsScope
@Component(dependencies = [MainSettingsDependencies::class], modules = [MainSettingsModule::class])
interface MainSettingsComponent : CoursesViewDependencies {

    fun inject(fragment: MainSettingsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: MainSettingsDependencies,
            @BindsInstance langToolbarDelegateFactory: () -> LangToolbarDelegate
        ): MainSettingsComponent
    }
}
