/*
 * Creates the native-language fragment by handing the stored dependencies to its constructor;
 * every build call yields a new fragment.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di.NativeLanguageDependencies

internal class NativeLanguageBuilder(
    private val dependencies: NativeLanguageDependencies,
) : FragmentBuilder<NativeLanguageFragment>(NativeLanguageFragment::class) {

    override fun build() = NativeLanguageFragment(dependencies)
}
