/*
 * Builds the loading page by constructing a LoadingFragment with the LoadingDependencies this
 * builder was given.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di.LoadingDependencies

class LoadingBuilder(private val dependencies: LoadingDependencies) :
    FragmentBuilder<LoadingFragment>(LoadingFragment::class) {
    override fun build(): LoadingFragment {

        return LoadingFragment(dependencies = dependencies)
    }
}
