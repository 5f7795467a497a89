/*
 * Declares the Dagger component for the language-level flow. It reads host bindings from
 * LanguageLevelDependencies and adds the bindings from LanguageLevelModule. It also implements the
 * child screens' dependency interfaces, so the component itself can be handed to their builders.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.languagelevel.ui.container.LanguageLevelContainerFragment
import com.alnetor.ewaapp.languagelevel.ui.lesson.di.LanguageLevelLessonContainerDependencies
import com.alnetor.ewaapp.languagelevel.ui.result.di.LanguageLevelResultDependencies
import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di.UserLanguageLevelDependencies
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.WelcomeDependencies
import dagger.BindsInstance
import dagger.Component

@LanguageLevelScope
@Component(
    dependencies = [LanguageLevelDependencies::class],
    modules = [LanguageLevelModule::class]
)
interface LanguageLevelComponent : WelcomeDependencies, LanguageLevelResultDependencies, LanguageLevelLessonContainerDependencies, UserLanguageLevelDependencies {
    fun inject(fragment: LanguageLevelContainerFragment)

    @Component.Factory
    interface Factory {
        // Both arguments are required. Each call builds a separate graph, so scoped objects are
        // shared only within the component that call returns.
        fun create(dependencies: LanguageLevelDependencies, @BindsInstance timeCapsule: AndroidTimeCapsule): LanguageLevelComponent
    }
}
