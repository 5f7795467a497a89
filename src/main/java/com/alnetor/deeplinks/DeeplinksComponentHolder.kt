/*
 * Singleton entry point for the deeplinks feature. It gives a ComponentHolderDelegate a lambda
 * that builds the Dagger component from the supplied dependencies. Both dependencyProvider and get
 * are forwarded straight to that delegate, so the delegate decides when the component is built.
 */
package com.alnetor.deeplinks

import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object DeeplinksComponentHolder : ComponentHolder<
        DeeplinksFeatureApi,
        DeeplinksFeatureDependencies> {

    private val componentHolderDelegate = ComponentHolderDelegate<
            DeeplinksFeatureApi,
            DeeplinksFeatureDependencies,
            DeeplinksComponent> { dependencies: DeeplinksFeatureDependencies ->
        DaggerDeeplinksComponent.factory().create(dependencies)
    }

    override var dependencyProvider by componentHolderDelegate::dependencyProvider

    override fun get(): DeeplinksFeatureApi {
        return componentHolderDelegate.get()
    }
}
