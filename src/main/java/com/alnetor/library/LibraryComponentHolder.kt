/*
 * Lazily exposes the library feature's API through a shared delegate, which builds the Dagger
 * component from whatever dependencies the provider returns.
 */
package com.alnetor.library

import com.alnetor.library.di.DaggerLibraryComponent
import com.alnetor.library.di.LibraryComponent
import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object LibraryComponentHolder : ComponentHolder<LibraryFeatureApi, LibraryFeatureDependencies> {

    /**
     * The lambda is the only place the generated component factory is called.
     */
    private val componentHolderDelegate =
        ComponentHolderDelegate<LibraryFeatureApi, LibraryFeatureDependencies, LibraryComponent> { dependencies ->
            DaggerLibraryComponent.factory().create(dependencies)
        }

    /**
     * For use inside the module; the component comes from the delegate, not from get().
     */
    internal val component: LibraryComponent get() = componentHolderDelegate.getComponentImpl()

    /**
     * Must be set before get() or component is used, since the delegate needs it to build the
     * component.
     */
    override var dependencyProvider: () -> LibraryFeatureDependencies
        get() = componentHolderDelegate.dependencyProvider
        set(value) {
            componentHolderDelegate.dependencyProvider = value
        }

    override fun get(): LibraryFeatureApi = componentHolderDelegate.get()
}
