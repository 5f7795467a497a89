/*
 * Dagger component for the loading page: its factory builds it from a LoadingDependencies
 * instance, and it injects LoadingFragment with LoadingScope objects.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di

import com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.ui.LoadingFragment
import dagger.Component

@LoadingScope
@Component(
    dependencies = [
        LoadingDependencies::class
    ]
)
interface LoadingComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: LoadingDependencies): LoadingComponent
    }

    fun inject(fragment: LoadingFragment)

}
