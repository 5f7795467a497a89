package com.alnetor.ewaapp.courses

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment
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
 * A signed-up user's Courses tab shows the classic course list with its progress; a course
 * opens its details with the lesson list (also when opened again, and another course after it), a lesson its
 * preview (its title, number and Start button; no Repeat for a lesson never taken), and Learn starts the lesson.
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
        assertEquals(listOf("First steps", "1. Hello!"), openCourse(activity, 0))
        // The tab's one course presenter serves the same course opened again, then another one.
        activity.onBackPressed()
        assertEquals(listOf("First steps", "1. Hello!"), openCourse(activity, 0))
        activity.onBackPressed()
        assertEquals(listOf("On the road", "1. Travel talk"), openCourse(activity, 1))
        val lessons = activity.findViewById<RecyclerView>(R.id.course_details_recycler_view)
        item(lessons, 1).findViewById<View>(R.id.course_item_layout).performClick()
        run()

        val preview = fragments(activity.supportFragmentManager).single { it is LessonPreviewFragment }
        val sheet = preview.requireView()
        assertEquals(listOf("Numbers", "2", "Start"), listOf(R.id.lesson_title, R.id.lesson_number, R.id.left_button).map { sheet.findViewById<TextView>(it).text.toString() })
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

    /** Taps course [position] in the course list; gives the course screen's title and first lesson. */
    private fun openCourse(activity: AppActivity, position: Int): List<String> {
        run()
        val courses = fragments(activity.supportFragmentManager).single { it is MainCoursesFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)
        item(courses, position).findViewById<View>(R.id.vh_root).performClick()
        run()
        val screen = fragments(activity.supportFragmentManager).single { it is CourseDetailFragment }.requireView()
        val lessons = layOut(screen.findViewById(R.id.course_details_recycler_view))
        return listOfNotNull(screen.findViewById<Toolbar>(R.id.toolbar).title?.toString()) + texts(lessons).take(1)
    }

    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return layOut(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun layOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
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
