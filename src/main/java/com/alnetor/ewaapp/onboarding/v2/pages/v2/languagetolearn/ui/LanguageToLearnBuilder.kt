/*
 * Creates the language-to-learn fragment from the dependencies passed into the builder.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di.LanguageToLearnDependencies

class LanguageToLearnBuilder(
    private val dependencies: LanguageToLearnDependencies
) : FragmentBuilder<LanguageToLearnFragment>(LanguageToLearnFragment::class) {

    /**
     * Each call returns a new fragment.
     */
    override fun build(): LanguageToLearnFragment =
        LanguageToLearnFragment(dependencies)

}
