/*
 * Keeps the single app component holder as a Kotlin object. ComponentHolderDelegate does the work:
 * it receives a lambda that builds AppComponent from AppComponentDependencies. dependencyProvider
 * is delegated to the delegate's own property, so setting it here sets it there. get() returns the
 * public feature API. component returns the concrete AppComponent inside the module.
 */
package com.alnetor.ewaapp.di

import com.alnetor.ewaapp.di.components.AppComponent
import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object AppComponentHolder : ComponentHolder<AppComponentFeatureApi, AppComponentDependencies> {

    private val componentHolderDelegate = ComponentHolderDelegate<
            AppComponentFeatureApi,
            AppComponentDependencies,
            AppComponent
            >(
        createComponentImpl = { dependencies ->
            AppComponent.Builder.build(dependencies)
        }
    )
    override var dependencyProvider by componentHolderDelegate::dependencyProvider

    override fun get(): AppComponentFeatureApi =
        componentHolderDelegate.get()

    internal val component: AppComponent
        get() = componentHolderDelegate.componentImpl
}
