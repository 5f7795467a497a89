/*
 * The host graph must supply these: the survey manager, event logger, survey feature and
 * localized-string provider that the survey component reads.
 */
package com.alnetor.survey.ui.di

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.survey.domain.feature.SurveyFeature
import com.alnetor.survey_core.SurveyManager

interface SurveyDependencies {
    val surveyManager: SurveyManager
    val eventLogger: EventLoggerOverall
    val surveyFeature: SurveyFeature
    val l10ResourcesProvider: L10nResourcesOverall
}
