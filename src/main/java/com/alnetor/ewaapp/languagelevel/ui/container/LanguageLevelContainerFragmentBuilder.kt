/*
 * Creates the language-level container fragment and passes the dependencies supplied by the host
 * to its constructor.
 */
package com.alnetor.ewaapp.languagelevel.ui.container

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.container.di.LanguageLevelDependencies

class LanguageLevelContainerFragmentBuilder(private val dependencies: LanguageLevelDependencies)
    : FragmentBuilder<LanguageLevelContainerFragment>(LanguageLevelContainerFragment::class) {

    override fun build(): LanguageLevelContainerFragment {
        // Each call returns a new fragment, and every fragment shares the same dependencies
        // object.
        return LanguageLevelContainerFragment(dependencies)
    }
}
