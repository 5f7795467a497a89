package com.alnetor.ewaapp.settings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.settings.SurveyLauncherTest.Companion.surveyTexts
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.survey.ui.SurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/**
 * For a user who has rated the app (so the rate dialog stays away), the results of a lesson
 * with a next one in its course open the server's after-lesson survey; its grade and feedback go
 * to analytics and Send closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyAfterLessonTest {

    @Test
    fun lessonResultsOpenTheLessonSurvey() {
        val survey = results("survey@example.com", "l-en-1")
        assertTrue(until { survey()?.let { "How do you like the lessons?" in surveyTexts(it) } == true })
        // Nothing is graded yet, so there is nothing to send.
        assertEquals(View.INVISIBLE, survey()!!.requireView().findViewById<View>(R.id.button_send).visibility)

        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        survey()!!.requireView().findViewById<View>(R.id.fifth_star_image_view).performClick()
        // The graded question brings the feedback field with the survey's hint.
        val feedback = { survey()?.also { surveyTexts(it) }?.view?.findViewById<EditText>(R.id.feedback_edit_text) }
        assertTrue(until { feedback()?.hint == "Tell us more" })
        feedback()!!.setText("More lessons")
        survey()!!.requireView().findViewById<View>(R.id.button_send).performClick()
        assertTrue(until { survey() == null })
        Timber.uproot(tree)
        assertTrue(logged.toString(), logged.any { it.startsWith("Event Survey_RatingTapped") && "rating=5" in it })
        assertTrue(logged.toString(), logged.any { it.startsWith("Event Survey_SendTapped") && "More lessons" in it })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** The results of [lesson] of the course "First steps" for a new user [login] who has rated the app; gives their survey. */
        fun results(login: String, lesson: String): () -> SurveyFragment? {
            // The survey feature may read its settings before anyone signs in: they are read for the user who does.
            assertTrue(until { EwaApp.appComponent.remoteConfigUseCase.isInitializedObservable().blockingFirst() })
            signUp(login)
            EwaApp.appComponent.userInteractor.setUserRatingAboutApp(5)
            // The course opened from the Courses tab caches its lessons, where the results look up the next one.
            val main = Robolectric.buildActivity(AppActivity::class.java).setup().get()
            StartApp.openTab(main, R.string.llcDashboardVC_tabTitle_course)
            val courses = { main.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(0)?.itemView }
            assertTrue(until { courses()?.let { "First steps" in texts(it) } == true })
            courses()!!.findViewById<View>(R.id.vh_root).performClick()
            assertTrue(until { main.findViewById<RecyclerView>(R.id.course_details_recycler_view)?.let { "1. Hello!" in texts(it) } == true })

            val intent = LessonResultsActivity.newIntent(RuntimeEnvironment.getApplication(), 3, lesson, "c-en-basics")
            val results = Robolectric.buildActivity(LessonResultsActivity::class.java, intent).setup().get()
            return { results.supportFragmentManager.fragments.filterIsInstance<SurveyFragment>().firstOrNull() }
        }
    }
}
