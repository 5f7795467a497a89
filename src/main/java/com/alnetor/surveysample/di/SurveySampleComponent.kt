/*
 * Dagger component for the survey sample feature. Its Factory builds it from
 * SurveySampleDependencies, and it exposes SurveySampleFeatureApi with SurveySampleModule bindings
 * in PerFeature scope.
 */
package com.alnetor.surveysample.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.surveysample.SurveyLauncherFragment
import com.alnetor.surveysample.SurveySampleDependencies
import com.alnetor.surveysample.SurveySampleFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [SurveySampleDependencies::class],
    modules = [
        SurveySampleModule::class
    ]
)
interface SurveySampleComponent: SurveySampleFeatureApi {

    /**
     * Fills the launcher fragment's injected members from this graph.
     */
    fun inject(fragment: SurveyLauncherFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SurveySampleDependencies): SurveySampleComponent
    }
}
