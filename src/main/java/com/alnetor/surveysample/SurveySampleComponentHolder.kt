/*
 * Puts the feature's Dagger component behind the ComponentHolder contract and hands the work to a
 * ComponentHolderDelegate whose factory lambda builds DaggerSurveySampleComponent from the given
 * dependencies. The component property exposes the delegate's componentImpl, which the fragment
 * uses to inject itself.
 */
package com.alnetor.surveysample

import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate
import com.alnetor.surveysample.di.DaggerSurveySampleComponent
import com.alnetor.surveysample.di.SurveySampleComponent

object SurveySampleComponentHolder :
    ComponentHolder<SurveySampleFeatureApi, SurveySampleDependencies> {

    private val componentHolderDelegate =
        ComponentHolderDelegate<SurveySampleFeatureApi, SurveySampleDependencies, SurveySampleComponent>(
            createComponentImpl = { dependencies ->
                DaggerSurveySampleComponent.factory()
                    .create(dependencies = dependencies)
            },
        )

    /**
     * Reads and writes go straight through to the delegate's own property, so the delegate sees
     * whatever provider is set here.
     */
    override var dependencyProvider: () -> SurveySampleDependencies by componentHolderDelegate::dependencyProvider

    override fun get(): SurveySampleFeatureApi {
        return componentHolderDelegate.get()
    }

    internal val component: SurveySampleComponent
        get() = componentHolderDelegate.componentImpl
}
