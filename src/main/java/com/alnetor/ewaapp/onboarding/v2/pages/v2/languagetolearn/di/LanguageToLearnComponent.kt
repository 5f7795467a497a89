/*
 * Dagger component for the language-to-learn page that injects its fragment. The factory builds it
 * from a time capsule and a dependencies object. Because it carries LanguageToLearnScope, scoped
 * providers give one instance per component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import dagger.BindsInstance
import dagger.Component

@LanguageToLearnScope
@Component(
    modules = [LanguageToLearnModule::class],
    dependencies = [LanguageToLearnDependencies::class]
)
interface LanguageToLearnComponent {

    fun inject(fragment: LanguageToLearnFragment)

    @Component.Factory
    interface Factory {
        // The time capsule is bound straight into the graph, where the module's feature provider
        // receives it.
        fun create(@BindsInstance timeCapsule: AndroidTimeCapsule, dependencies: LanguageToLearnDependencies)
                : LanguageToLearnComponent
    }
}
