/*
 * Builds the native-language fragment and passes it the dependencies given to this builder.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di.NativeLanguageDependencies

class NativeLanguageBuilder(
    private val dependencies: NativeLanguageDependencies,
) : FragmentBuilder<NativeLanguageFragment>(NativeLanguageFragment::class){

    /**
     * Each call makes a new fragment, and every fragment built here gets the same dependencies
     * object.
     */
    override fun build(): NativeLanguageFragment {
        return NativeLanguageFragment(
            dependencies
        )
    }
}
