/*
 * Creates the language-to-learn fragment from the dependencies this builder holds.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di.LanguageToLearnDependencies

class LanguageToLearnBuilder(private val dependencies: LanguageToLearnDependencies) :
    FragmentBuilder<LanguageToLearnFragment>(LanguageToLearnFragment::class) {
    /**
     * Each call builds a new fragment instance.
     */
    override fun build() = LanguageToLearnFragment(dependencies)
}
