package com.alnetor.ewaapp.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.survey.ui.SurveyFragment
import com.alnetor.surveysample.SurveySampleComponentHolder
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dev menu's survey launcher, opened over the started app, enables
 * the places the server's surveySettings give a survey for, and launches the after-lesson survey
 * with its question.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyLauncherTest {

    @Test
    fun launcherShowsTheAfterLessonSurvey() {
        StartApp.signUp("survey@example.com")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        // As the dev menu opens it (its settings screen runs in debug builds only).
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SurveySampleComponentHolder.get().surveyLauncherFragment).commitNow()
        val lesson = activity.findViewById<View>(R.id.survey_after_lesson_button)
        val game = activity.findViewById<View>(R.id.survey_after_game_button)
        assertTrue(until { lesson.isEnabled && !game.isEnabled })

        lesson.performClick()
        assertTrue(until { activity.supportFragmentManager.fragments.filterIsInstance<SurveyFragment>()
            .any { "How do you like the lessons?" in surveyTexts(it) } })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** The texts of the sheet [survey] shows, its list laid out whole. */
        fun surveyTexts(survey: SurveyFragment): List<String> {
            val list = survey.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return texts(list)
        }
    }
}
