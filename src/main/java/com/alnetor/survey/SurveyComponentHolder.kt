/*
 * Process-wide holder for the survey feature's Dagger component. It hands all holding work to
 * ComponentHolderDelegate and only supplies how the component is built.
 */
package com.alnetor.survey

import com.alnetor.module_injector.ComponentHolder
import com.alnetor.module_injector.ComponentHolderDelegate
import com.alnetor.survey.di.DaggerSurveyFeatureComponent
import com.alnetor.survey.di.SurveyFeatureComponent

object SurveyComponentHolder : ComponentHolder<SurveyFeatureApi, SurveyFeatureDependencies> {
    private val componentHolderDelegate =
        ComponentHolderDelegate<SurveyFeatureApi, SurveyFeatureDependencies, SurveyFeatureComponent> {
            // Builds SurveyFeatureComponent from the argument the delegate passes in; the delegate
            // decides when this runs.
            DaggerSurveyFeatureComponent.factory().create(it)
        }

    /**
     * Delegated to the delegate's own property, so reads and writes go straight through to it.
     */
    override var dependencyProvider by componentHolderDelegate::dependencyProvider

    override fun get(): SurveyFeatureApi {
        return componentHolderDelegate.get()
    }

    internal val component: SurveyFeatureComponent get() = componentHolderDelegate.componentImpl
}
