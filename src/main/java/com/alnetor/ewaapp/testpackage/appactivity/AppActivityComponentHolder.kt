/*
 * Keeps the app activity feature in one shared object that forwards dependency provider reads and
 * writes, feature lookups and component access to a single delegate, handing it a lambda that
 * builds the Dagger component from the given dependencies.
 */
package com.alnetor.ewaapp.testpackage.appactivity

import com.alnetor.ewaapp.testpackage.appactivity.di.AppActivityComponent
import com.alnetor.ewaapp.testpackage.appactivity.di.AppActivityDependencies
import com.alnetor.ewaapp.testpackage.appactivity.di.DaggerAppActivityComponent
import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object AppActivityComponentHolder :
    ComponentHolder<AppActivityFeatureApi, AppActivityDependencies> {

    private val componentHolderDelegate =
        ComponentHolderDelegate<AppActivityFeatureApi, AppActivityDependencies, AppActivityComponent>(
            { dependencies: AppActivityDependencies ->
                DaggerAppActivityComponent.factory().create(dependencies)
            }
        )

    override var dependencyProvider by componentHolderDelegate::dependencyProvider

    override fun get(): AppActivityFeatureApi = componentHolderDelegate.get()

    /**
     * Returns the full component type, which adds inject for AppActivity beyond the feature API.
     */
    internal fun getComponent(): AppActivityComponent = componentHolderDelegate.componentImpl
}
