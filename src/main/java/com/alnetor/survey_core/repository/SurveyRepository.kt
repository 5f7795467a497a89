/*
 * Supplies the stored survey settings as a Maybe, which may complete empty.
 */
package com.alnetor.survey_core.repository

import com.alnetor.survey_core.entity.SurveySettings

import io.reactivex.Maybe

interface SurveyRepository {

    fun provideSurveySettings(): Maybe<SurveySettings>
}
