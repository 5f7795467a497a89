/*
 * Provides the work manager feature's entry point by forwarding get and dependencyProvider to a
 * ComponentHolderDelegate. The delegate receives a lambda that builds a WormManagerComponent from
 * the dependencies through the Dagger factory, and the provider set here is stored on the
 * delegate.
 */
package com.alnetor.workmanager

import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate
import com.alnetor.workmanager.di.DaggerWormManagerComponent
import com.alnetor.workmanager.di.WormManagerComponent

object WorkManagerComponentHolder :
    ComponentHolder<WorkManagerFeatureApi, WorkManagerFeatureDependencies> {

    private val componentHolderDelegate = ComponentHolderDelegate<
            WorkManagerFeatureApi,
            WorkManagerFeatureDependencies,
            WormManagerComponent>(
        { dependencies -> DaggerWormManagerComponent.factory().create(dependencies) }
    )

    override fun get(): WorkManagerFeatureApi {
        return componentHolderDelegate.get()
    }

    override var dependencyProvider: () -> WorkManagerFeatureDependencies
        get() = componentHolderDelegate.dependencyProvider
        set(value) { componentHolderDelegate.dependencyProvider = value }
}
