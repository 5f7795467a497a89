/*
 * Creates the welcome fragment with its dependencies passed to the constructor, since the fragment
 * has no no-argument constructor.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.languagelevel.ui.welcome.di.WelcomeDependencies

class WelcomeFragmentBuilder(
    private val dependencies: WelcomeDependencies,
) : FragmentBuilder<WelcomeFragment>(WelcomeFragment::class) {
    override fun build() = WelcomeFragment(dependencies)
}
