/*
 * Contract returned by SurveyComponentHolder.get(): the survey manager, plus a function that
 * builds a FragmentScreen for a given SurveyInPlace.
 */
package com.alnetor.survey

import com.alnetor.module_injector.BaseFeatureApi
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.github.terrakok.cicerone.androidx.FragmentScreen

interface SurveyFeatureApi : BaseFeatureApi {
    val surveyManager: SurveyManager
    val surveyScreenFactory: (SurveyInPlace) -> FragmentScreen
}
