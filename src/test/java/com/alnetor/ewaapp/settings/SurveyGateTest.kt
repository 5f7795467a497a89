/*
 * Checks when SurveyManagerImpl lets a place show its survey, with an in-memory SurveyRepository,
 * the app's cooldown storage and an install time five days back. The checks run in order: the
 * after-lesson survey passes, the after-course survey does not, and once a show of the
 * after-lesson survey is recorded, its check fails. Each answer comes through await, which keeps
 * the main looper running until the Single delivers.
 */
package com.alnetor.ewaapp.settings

import android.app.Application
import android.os.Looper
import com.alnetor.survey.data.SurveyCooldownRepositoryImpl
import com.alnetor.survey.domain.SurveyManagerImpl
import com.alnetor.survey.domain.feature.SurveyFeature
import com.alnetor.survey_core.entity.Survey
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.survey_core.entity.SurveySettings
import com.alnetor.survey_core.repository.SurveyRepository
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A survey of the remote settings shows after a lesson once its days since install have
 * passed, then not again within the cooldown; a premium-only one never shows to a free user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyGateTest {

    /**
     * Three days of cooldown, so a show recorded now keeps that place closed for the rest of the
     * test.
     */
    private val settings = SurveySettings(
        cooldownInDays = 3,
        surveys = mapOf(
            SurveyInPlace.SHOW_AFTER_LESSON to Survey("nps_lesson", 2, true, "feedback", false, listOf("q1")),
            SurveyInPlace.SHOW_AFTER_COURSE to Survey("nps_course", 0, false, null, true, listOf("q1"))
        )
    )

    @Test
    fun surveyShowsOnceAfterItsDaysThenWaitsForTheCooldown() {
        val repository = object : SurveyRepository {
            override fun provideSurveySettings(): Maybe<SurveySettings> = Maybe.just(settings)
        }
        // Five days before now; the first after-lesson check expects its days since install to
        // have passed by then.
        val installed = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)
        val manager = SurveyManagerImpl(
            SurveyFeature(repository), false, SurveyCooldownRepositoryImpl(RuntimeEnvironment.getApplication()), installed
        )

        assertEquals(true, await(manager.canShowSurvey(SurveyInPlace.SHOW_AFTER_LESSON)))
        assertEquals(false, await(manager.canShowSurvey(SurveyInPlace.SHOW_AFTER_COURSE)))
        // blockingAwait stores the timestamp before the next check reads it.
        manager.setSurveyTimestamp(SurveyInPlace.SHOW_AFTER_LESSON, System.currentTimeMillis()).blockingAwait()
        assertEquals(false, await(manager.canShowSurvey(SurveyInPlace.SHOW_AFTER_LESSON)))
    }

    /**
     * Returns the value, or null if none came within 100 rounds of idling the main looper and
     * sleeping 20 ms (at least two seconds of wall time).
     */
    private fun <T : Any> await(single: io.reactivex.Single<T>): T? {
        var result: T? = null
        single.subscribe({ result = it }, { throw it })
        repeat(100) {
            if (result != null) return result
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }
}
