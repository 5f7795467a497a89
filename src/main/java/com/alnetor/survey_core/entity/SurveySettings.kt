/*
 * Holds the parsed cooldown and at most one survey per placement.
 */
package com.alnetor.survey_core.entity

data class SurveySettings(
    val cooldownInDays : Int,
    val surveys: Map<SurveyInPlace, Survey>
)
