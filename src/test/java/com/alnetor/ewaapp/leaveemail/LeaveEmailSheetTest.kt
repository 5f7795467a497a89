/*
 * Checks that opening a second lesson from a course shows the e-mail sheet, and that only a
 * well-formed address can be sent. The test signs up, opens the Courses tab and the first course,
 * then taps its first lesson twice. tapFirst waits for a list's first row before each tap. After
 * the first open no sheet may show. After the second, the sheet must appear, keep Send disabled
 * for "sheet@", and close once a valid address is sent.
 */
package com.alnetor.ewaapp.leaveemail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With the seed's leaveEmail setting (showAfterLesson 2), the second lesson a user opens from a
 * course asks for an e-mail in a bottom sheet; a malformed one can't be sent, a valid one is sent
 * and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveEmailSheetTest {

    @Test
    fun secondLessonOpenedAsksForTheEmail() {
        signUp("sheet@example.com")
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        StartApp.openTab(activity, R.string.llcDashboardVC_tabTitle_course)
        tapFirst<MainCoursesFragment>(fm, R.id.recycler, R.id.vh_root)
        // First lesson opened from the course.
        tapFirst<CourseDetailFragment>(fm, R.id.course_details_recycler_view, R.id.course_item_layout)
        // Gives the app time to show a sheet, so the next line's check for no sheet is meaningful.
        StartApp.settle(1000)
        assertTrue(fragments(fm).none { it is LeaveEmailBottomDialog })
        // The same first lesson is tapped again, which makes it the second lesson opened.
        tapFirst<CourseDetailFragment>(fm, R.id.course_details_recycler_view, R.id.course_item_layout)

        assertTrue(until { fragments(fm).any { it is LeaveEmailBottomDialog && it.view != null } })
        // Reuses the sheet the wait above found with a view; requireView() would throw without
        // one.
        val sheet = fragments(fm).first { it is LeaveEmailBottomDialog }.requireView()
        assertEquals("Send", sheet.findViewById<TextView>(R.id.send_button).text.toString())
        sheet.findViewById<EditText>(R.id.input_email).setText("sheet@")
        // "sheet@" has no domain, so Send must stay disabled.
        assertFalse(sheet.findViewById<View>(R.id.send_button).isEnabled)
        sheet.findViewById<EditText>(R.id.input_email).setText("sheet@example.com")
        sheet.findViewById<View>(R.id.send_button).performClick()
        // Sending a valid address has to dismiss the sheet.
        assertTrue(until { fragments(fm).none { it is LeaveEmailBottomDialog } })
    }

    /** Taps [target] in the first row of list [listId] on the page [T], once the row shows. */
    private inline fun <reified T> tapFirst(fm: FragmentManager, listId: Int, target: Int) {
        // row is written inside the wait's lambda so the tap after the wait can use it.
        var row: View? = null
        assertTrue(until {
            // lastOrNull picks the most recently listed page of type T that has a view, rather
            // than an earlier one still held by the manager.
            val list = fragments(fm).lastOrNull { it is T && it.view != null }?.requireView()?.findViewById<RecyclerView>(listId)
            // findViewHolderForAdapterPosition(0) stays null until the list has laid out its first
            // row, which keeps the wait going.
            row = list?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(target)
            row != null
        })
        row!!.performClick()
    }

    companion object {
        /**
         * One StartApp.Server is shared by every test in the class as a JUnit class rule.
         */
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
