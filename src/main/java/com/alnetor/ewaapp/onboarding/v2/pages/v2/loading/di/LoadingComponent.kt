/*
 * Dagger component for the loading page, created through its Factory from a LoadingDependencies
 * instance and used to inject LoadingFragment with loading-scoped objects.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di

import com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.ui.LoadingFragment
import dagger.Component

@LoadingScope
@Component(dependencies = [LoadingDependencies::class])
interface LoadingComponent {
    fun inject(fragment: LoadingFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: LoadingDependencies,
        ): LoadingComponent
    }
}
