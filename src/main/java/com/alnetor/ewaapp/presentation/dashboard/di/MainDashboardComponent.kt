/*
 * Dagger component for the dashboard that takes outside objects from MainDashboardDependencies,
 * adds MainDashboardModule bindings under MainDashboardScope, and injects MainDashboardFragment.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.presentation.dashboard.presentation.MainDashboardFragment
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [MainDashboardDependencies::class],
    modules = [MainDashboardModule::class]
)
@MainDashboardScope
interface MainDashboardComponent {

    fun inject(fragment: MainDashboardFragment)

    @Component.Factory
    interface Factory {
        // The lambda is bound as an instance, so injected code receives the function itself and
        // chooses when to build a LangToolbarDelegate.
        fun create(
            dependencies: MainDashboardDependencies,
            @BindsInstance langToolbarDelegateFactory: () -> LangToolbarDelegate
        ): MainDashboardComponent
    }

}
