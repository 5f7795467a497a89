/*
 * Identity function object returning the survey settings string unchanged.
 */
package com.alnetor.remoteconfig

internal object SurveySettingsIdentity : (String) -> String by(::useSurveySettings)

private fun useSurveySettings(surveySettings: String): String {
    return surveySettings
}
