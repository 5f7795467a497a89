/*
 * Keeps one lazily managed feature component for the language toolbar, handing creation and
 * caching to ComponentHolderDelegate. The delegate builds the Dagger component from the
 * dependencies object through the generated factory.
 */
package com.alnetor.langtoolbar

import com.alnetor.langtoolbar.di.DaggerLangToolbarComponent
import com.alnetor.langtoolbar.di.LangToolbarComponent
import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate

object LangToolbarComponentHolder : ComponentHolder<LangToolbarFeatureApi, LangToolbarDependencies> {

    private val componentHolderDelegate =
        ComponentHolderDelegate<LangToolbarFeatureApi, LangToolbarDependencies, LangToolbarComponent>(
            { dependencies ->
                DaggerLangToolbarComponent.factory().create(dependencies)
            }
        )

    /**
     * Property delegation to the delegate's property reference makes every read and write go
     * straight to componentHolderDelegate.dependencyProvider.
     */
    override var dependencyProvider: () -> LangToolbarDependencies by componentHolderDelegate::dependencyProvider

    override fun get(): LangToolbarFeatureApi = componentHolderDelegate.get()

    /**
     * Unlike get(), which exposes only the public API, this returns the concrete component type
     * and is visible only inside this module.
     */
    internal fun getComponent(): LangToolbarComponent = componentHolderDelegate.getComponentImpl()
}
