/*
 * Decides whether a survey may be shown at a place by combining survey settings from SurveyFeature
 * with the latest stored show timestamp. Premium status and the app install time come in through
 * the constructor. Recording or clearing timestamps is delegated to the cooldown repository, with
 * subscription moved to the IO scheduler.
 */
package com.alnetor.survey.domain

import com.alnetor.extensions.wrap
import com.alnetor.survey.domain.feature.SurveyFeature
import com.alnetor.survey.domain.repository.SurveyCooldownRepository
import com.alnetor.survey_core.SurveyManager
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.survey_core.entity.SurveySettings
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Maybes
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class SurveyManagerImpl @Inject constructor(
    private val surveyFeature: SurveyFeature,
    private val isUserPremium: Boolean,
    private val surveyCooldownRepository: SurveyCooldownRepository,
    private val appInstallTimestamp: Long
) : SurveyManager {

    /**
     * Takes the first emission whose settings are non-null and zips it with the stored timestamp;
     * if the settings source completes without one, the zip is empty and toSingle yields false.
     */
    override fun canShowSurvey(place: SurveyInPlace): Single<Boolean> = Maybes.zip(
        surveyFeature
            .wrap()
            .filter { it.surveySettings != null }
            .map { it.surveySettings!! }
            .firstElement(),
        surveyCooldownRepository.getSurveyLastShowingTimestamp().toMaybe(),
        { surveySettings: SurveySettings, lastSurveyTimestamp: Long ->
            val survey = surveySettings.surveys[place] ?: return@zip false

            if (survey.premiumOnly && !isUserPremium) {
                return@zip false
            }

            // Still within the cooldown since the last shown survey
            if (lastSurveyTimestamp > -1
                && Instant.now().toEpochMilli() - lastSurveyTimestamp <= TimeUnit.DAYS.toMillis(
                    surveySettings.cooldownInDays.toLong()
                )
            ) {
                return@zip false
            }

            // With dayToShow = 2, an install 3 days ago gives true, while exactly 2 days gives
            // false because the comparison is strict.
            return@zip Instant.now().toEpochMilli() - appInstallTimestamp > TimeUnit.DAYS.toMillis(
                survey.dayToShow.toLong()
            )
        }
    ).toSingle(false)


    /**
     * subscribeOn moves the repository's synchronous preference commit off the caller's thread.
     */
    override fun setSurveyTimestamp(place: SurveyInPlace, timestamp: Long): Completable =
        surveyCooldownRepository
            .setSurveyLastShowingTimestamp(
                place,
                timestamp
            )
            .subscribeOn(Schedulers.io())

    override fun resetSurveysCooldown(): Completable =
        surveyCooldownRepository.clearAll()
            .subscribeOn(Schedulers.io())
}
