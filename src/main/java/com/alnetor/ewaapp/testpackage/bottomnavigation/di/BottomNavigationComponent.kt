/*
 * Defines the bottom-navigation component in BottomNavigationScope, built from
 * BottomNavigationDependencies plus BottomNavigationModule. It extends the four tab dependency
 * interfaces so that the component itself can be passed to each tab's builder factory, as the
 * module does.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di

import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.alnetor.ewaapp.testpackage.tabs.courses.di.CoursesBottomTabDependencies
import com.alnetor.ewaapp.testpackage.tabs.games.di.GamesBottomTabDependencies
import com.alnetor.ewaapp.testpackage.tabs.settings.di.SettingsBottomTabDependencies
import com.alnetor.ewaapp.testpackage.tabs.words.di.WordsBottomTabDependencies
import dagger.Component

@BottomNavigationScope
@Component(
    dependencies = [BottomNavigationDependencies::class],
    modules = [BottomNavigationModule::class]
)
interface BottomNavigationComponent : CoursesBottomTabDependencies, GamesBottomTabDependencies,
    WordsBottomTabDependencies, SettingsBottomTabDependencies {
    /**
     * Fills the fragment's injected members from this component's bindings.
     */
    fun inject(fragment: BottomNavigationFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a new component, so scoped bindings such as the feature are created
        // again for each new component.
        fun create(dependencies: BottomNavigationDependencies): BottomNavigationComponent
    }
}
