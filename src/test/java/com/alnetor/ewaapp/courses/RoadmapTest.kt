package com.alnetor.ewaapp.courses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.presentation.vocabulary.di.VocabularyTestDependencies
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewRepositoryImpl
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * In the roadmap view the Courses tab loads the roadmap from the server; a course expands to its
 * lessons, and a tapped lesson starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoadmapTest {

    @Test
    fun roadmapLessonStarts() {
        val main = openCourses("roadmap@example.com")
        assertTrue(until { item(main, "Next steps") != null })
        item(main, "Next steps")!!.performClick()
        assertTrue(until { item(main, "Numbers") != null })
        Thread.sleep(1000) // the roadmap drops a tap within 500 ms of the last one (RoadmapBindings' throttleFirst)
        item(main, "Numbers")!!.performClick()
        assertTrue(until { startedLesson(main) == "l-en-4" })
    }

    /** The roadmap row that shows [text]. */
    private fun item(main: AppActivity, text: String): View? {
        val list = main.findViewById<RecyclerView>(R.id.content_recycler) ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    /** The id of the lesson the main screen started last, passing over the other screens it started. */
    private fun startedLesson(main: AppActivity): String? {
        while (shadowOf(main).peekNextStartedActivity()?.component?.className.let { it != null && it != LessonActivity::class.java.name })
            shadowOf(main).nextStartedActivity
        return shadowOf(main).peekNextStartedActivity()?.getStringExtra("lesson_id")
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** A new user [login] in the roadmap view opens the main screen's Courses tab. */
        fun openCourses(login: String): AppActivity {
            signUp(login)
            val component = EwaApp.appComponent
            await(CoursesViewRepositoryImpl((component as VocabularyTestDependencies).provideApiService()).setCoursesView(User.CoursesView.ROADMAP)
                .andThen(component.userInteractor.setCoursesView(User.CoursesView.ROADMAP)))
            val main = Robolectric.buildActivity(AppActivity::class.java).setup().get()
            StartApp.openTab(main, R.string.llcDashboardVC_tabTitle_course)
            return main
        }
    }
}
