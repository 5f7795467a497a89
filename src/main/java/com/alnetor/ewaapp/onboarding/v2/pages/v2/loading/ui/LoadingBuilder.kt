/*
 * Creates LoadingFragment and passes it the LoadingDependencies given to this builder, the same
 * type that LoadingComponent.Factory takes.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di.LoadingDependencies

class LoadingBuilder(
    private val dependencies: LoadingDependencies,
) : FragmentBuilder<LoadingFragment>(LoadingFragment::class) {
    override fun build(): LoadingFragment {
        return LoadingFragment(dependencies = dependencies)
    }
}
