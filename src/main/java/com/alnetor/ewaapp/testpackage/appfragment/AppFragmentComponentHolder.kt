/*
 * Singleton entry point for this feature's dependency graph. It forwards everything to a
 * ComponentHolderDelegate, whose lambda builds the Dagger component from the supplied
 * AppFragmentDependencies. Callers set dependencyProvider, and other code receives only the
 * AppFragmentFeatureApi through get().
 */
package com.alnetor.ewaapp.testpackage.appfragment

import com.alnetor.ewaapp.testpackage.appfragment.di.AppFragmentComponent
import com.alnetor.ewaapp.testpackage.appfragment.di.AppFragmentDependencies
import com.alnetor.ewaapp.testpackage.appfragment.di.DaggerAppFragmentComponent
import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object AppFragmentComponentHolder : ComponentHolder<AppFragmentFeatureApi, AppFragmentDependencies> {
    private val componentHolderDelegate =
        ComponentHolderDelegate<AppFragmentFeatureApi, AppFragmentDependencies, AppFragmentComponent> { dependencies: AppFragmentDependencies ->
            DaggerAppFragmentComponent.factory().create(dependencies)
        }

    override var dependencyProvider: () -> AppFragmentDependencies
        get() = componentHolderDelegate.dependencyProvider
        set(value) {
            componentHolderDelegate.dependencyProvider = value
        }

    override fun get(): AppFragmentFeatureApi {
        return componentHolderDelegate.get()
    }

    /**
     * Internal because it returns the full component, which AppFragment uses for injection,
     * instead of the narrower public API.
     */
    internal fun getComponent(): AppFragmentComponent {
        return componentHolderDelegate.getComponentImpl()
    }
}
