/*
 * Declares an Rx contract for asking whether a survey may appear at a place, recording a timestamp
 * for it, and resetting the cooldown.
 */
package com.alnetor.survey_core

import com.alnetor.survey_core.entity.SurveyInPlace
import io.reactivex.Completable
import io.reactivex.Single

interface SurveyManager {
    fun canShowSurvey(place: SurveyInPlace): Single<Boolean>
    fun setSurveyTimestamp(place: SurveyInPlace, timestamp: Long): Completable
    /** Сброс ограничения на показ между опросами */
    fun resetSurveysCooldown() : Completable
}
