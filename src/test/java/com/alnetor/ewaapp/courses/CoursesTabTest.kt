package com.alnetor.ewaapp.courses

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment
import com.alnetor.ewaapp.courses.classic.preview.LessonPreviewFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J25-J28: a signed-up user's Courses tab shows the classic course list with its progress; a course
 * opens its details with the lesson list, a lesson its preview (its title, number and Start button; no Repeat
 * for a lesson never taken), and Learn starts the lesson.
 */
@RunWith(RobolectricTestRunner::class)
class CoursesTabTest {

    @Test
    fun courseListLeadsToTheLesson() {
        signUp("courses@example.com")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        run()
        openCoursesTab(activity)

        val courses = fragments(activity.supportFragmentManager).single { it is MainCoursesFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("First steps", "Greetings and ordering in a café.", "Lessons count: 2", "0/6"), texts(item(courses, 0)))
        item(courses, 0).findViewById<View>(R.id.vh_root).performClick()
        run()

        val lessons = activity.findViewById<RecyclerView>(R.id.course_details_recycler_view)
        assertEquals(listOf("1. Hello!"), texts(item(lessons, 0)).take(1))
        item(lessons, 0).findViewById<View>(R.id.course_item_layout).performClick()
        run()

        val preview = fragments(activity.supportFragmentManager).single { it is LessonPreviewFragment }
        val sheet = preview.requireView()
        assertEquals(listOf("Hello!", "1", "Start"), listOf(R.id.lesson_title, R.id.lesson_number, R.id.left_button).map { sheet.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.right_button).visibility)
        assertTrue(texts(item(sheet.findViewById(R.id.words_recycler_view), 0)).isNotEmpty())
        preview.requireView().findViewById<View>(R.id.left_button).performClick()
        run()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, started.component?.className)
    }

    /** Taps the Courses tab of the bottom navigation. */
    private fun openCoursesTab(activity: Activity) {
        StartApp.openTab(activity, R.string.llcDashboardVC_tabTitle_course)
        run()
    }

    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets the app's background work and delayed posts run, moving the main clock on. */
    private fun run(millis: Long = 3000) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
