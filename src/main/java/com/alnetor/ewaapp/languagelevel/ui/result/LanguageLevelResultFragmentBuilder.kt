/*
 * Builds the language-level result fragment by passing the shared dependencies straight into its
 * constructor each time build is called.
 */
package com.alnetor.ewaapp.languagelevel.ui.result

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.result.di.LanguageLevelResultDependencies

class LanguageLevelResultFragmentBuilder(private val dependencies: LanguageLevelResultDependencies) : FragmentBuilder<LanguageLevelResultFragment>(LanguageLevelResultFragment::class) {
    override fun build(): LanguageLevelResultFragment = LanguageLevelResultFragment(dependencies)
}
