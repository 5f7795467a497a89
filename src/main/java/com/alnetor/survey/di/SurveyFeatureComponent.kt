/*
 * Dagger component for the survey feature, scoped PerFeature, built from SurveyFeatureDependencies
 * plus SurveyFeatureModule, and exposing both SurveyFeatureApi and SurveyDependencies.
 */
package com.alnetor.survey.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.survey.SurveyFeatureApi
import com.alnetor.survey.SurveyFeatureDependencies
import com.alnetor.survey.ui.di.SurveyDependencies
import dagger.Component

@PerFeature
@Component(
    dependencies = [SurveyFeatureDependencies::class],
    modules = [SurveyFeatureModule::class]
)
interface SurveyFeatureComponent : SurveyFeatureApi, SurveyDependencies {

    @Component.Factory
    interface Factory {
        /**
         * Callers must pass the dependencies instance when building the component.
         */
        fun create(dependencies: SurveyFeatureDependencies): SurveyFeatureComponent
    }
}
