/*
 * Declares reactive storage for survey showing times: a write keyed by SurveyInPlace, a read
 * without a key, and a wipe.
 */
package com.alnetor.survey.domain.repository

import com.alnetor.survey_core.entity.SurveyInPlace
import io.reactivex.Completable
import io.reactivex.Single

interface SurveyCooldownRepository {

    fun setSurveyLastShowingTimestamp(
        surveyInPlace: SurveyInPlace,
        timestamp: Long
    ): Completable

    fun getSurveyLastShowingTimestamp(): Single<Long>

    fun clearAll(): Completable
}
