package com.alnetor.ewaapp.settings

import android.view.View
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.settings.SurveyAfterLessonTest.Companion.results
import com.alnetor.ewaapp.settings.SurveyLauncherTest.Companion.surveyTexts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The results of a course's last lesson open the server's after-course survey; it has no feedback
 * field, so its rating closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyAfterCourseTest {

    @Test
    fun lastLessonResultsOpenTheCourseSurvey() {
        val survey = results("coursesurvey@example.com", "l-en-2")
        assertTrue(until { survey()?.let { "How do you like the course?" in surveyTexts(it) } == true })
        survey()!!.requireView().findViewById<View>(R.id.third_star_image_view).performClick()
        assertTrue(until(step = 100) { survey() == null })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
