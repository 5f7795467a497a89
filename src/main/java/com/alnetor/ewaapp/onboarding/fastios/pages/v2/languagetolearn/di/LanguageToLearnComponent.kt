/*
 * Dagger component for the language-to-learn page. Its factory takes the page's time capsule and
 * the parent dependencies, builds the graph with LanguageToLearnModule and injects the fragment.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import dagger.BindsInstance
import dagger.Component

@LanguageToLearnScope
@Component(
    dependencies = [
        LanguageToLearnDependencies::class
    ],
    modules = [
        LanguageToLearnModule::class
    ]
)
interface LanguageToLearnComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance timeCapsule: AndroidTimeCapsule,
            deps: LanguageToLearnDependencies
        ): LanguageToLearnComponent
    }

    /**
     * Fills the fragment's injected fields from this graph, so it must run before the fragment
     * uses them.
     */
    fun inject(to: LanguageToLearnFragment)
}
