/*
 * Lists what the host must supply to build this feature: remote config state, the survey manager,
 * and a factory that turns a placement into a navigation screen.
 */
package com.alnetor.surveysample

import com.alnetor.module_injector.BaseFeatureDependencies
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface SurveySampleDependencies : BaseFeatureDependencies {

    val remoteConfigUseCase: RemoteConfigUseCase
    val surveyManager: SurveyManager
    val surveyFragmentFactory: (SurveyInPlace) -> FragmentScreen
}
