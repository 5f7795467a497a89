/*
 * Keeps one last-shown timestamp for each SurveyInPlace value in app-private shared preferences,
 * keyed by the place name. Reads and writes are wrapped in Rx sources, so the preference access
 * runs only on subscription, on whatever thread the subscriber picks.
 */
package com.alnetor.survey.data

import android.content.Context
import android.content.SharedPreferences
import com.alnetor.survey.domain.repository.SurveyCooldownRepository
import com.alnetor.survey_core.entity.SurveyInPlace
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SurveyCooldownRepositoryImpl @Inject constructor(context: Context) : SurveyCooldownRepository {

    companion object {
        private const val PREFERENCES_NAME = "survey_cooldown_preferences"
        private const val COOLDOWN_FOR_SURVEY = "COOLDOWN_FOR_SURVEY"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Latest timestamp over all places, or -1 if no survey has been shown yet
    override fun getSurveyLastShowingTimestamp(): Single<Long> =
        Single.fromCallable {
            // A place with no stored key reads as -1, so for example stored 100 plus a missing
            // place gives max(100, -1) = 100.
            SurveyInPlace.values()
                .map { preferences.getLong("$COOLDOWN_FOR_SURVEY:${it.name}", -1) }
                .maxOrNull() ?: -1
        }

    override fun setSurveyLastShowingTimestamp(surveyInPlace: SurveyInPlace, timestamp: Long): Completable =
        Completable.fromAction {
            val editor = preferences.edit()
            editor.putLong("$COOLDOWN_FOR_SURVEY:${surveyInPlace.name}", timestamp)
            // commit writes synchronously, which is acceptable here only because the work runs
            // inside fromAction on the subscribing thread.
            editor.commit()
        }

    override fun clearAll(): Completable = Completable.fromAction {
        // Each place is removed in its own edit with its own synchronous commit.
        SurveyInPlace.values().forEach {
            val editor = preferences.edit()
            editor.remove("$COOLDOWN_FOR_SURVEY:${it.name}")
            editor.commit()
        }
    }

}
