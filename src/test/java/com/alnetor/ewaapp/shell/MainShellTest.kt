package com.alnetor.ewaapp.shell

import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The main screen of a signed-up user: its tabs, links opening their tab or screen, the subscription link opening the sale.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Before
    fun signUp() {
        StartApp.signUp("main${System.nanoTime()}@example.com")
    }

    @Test
    fun tabsSwitchOnTap() {
        val activity = start(null)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // Reads the shown titles, not the item ids, so the comparison is made on strings.
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        // Both lists are sorted, so only the set of five tabs counts, not their order.
        assertEquals(
            listOf(R.string.llcDashboardVC_tabTitle_course, R.string.library_books_title, R.string.bottom_bar_words,
                R.string.bottom_bar_games, R.string.bottom_bar_settings).map { activity.getString(it) }.sorted(),
            titles.sorted()
        )

        bar.selectedItemId = titles.indexOf(activity.getString(R.string.bottom_bar_games))
        // Lets the tab switch finish before the visible fragments are read.
        StartApp.settle(500)

        assertTrue(visible(activity).toString(), "ChooseGameFragment" in visible(activity))
    }

    @Test
    fun linksOpenTheirScreens() {
        // Each link maps either to a fragment's simple name or, for links that start another
        // screen, to an activity's short name; both kinds are looked up in one combined list.
        mapOf(
            "ewa://courses" to "MainCoursesFragment",
            "ewa://courses/c-en-basics" to "CourseDetailFragment",
            "ewa://courses/c-en-basics/l-en-1" to "LessonActivity",
            "ewa://books" to "LibraryMainFragment",
            "ewa://books/b-en-1" to "MaterialPreviewFragment",
            "ewa://books/b-en-1/read" to "BookReaderActivity",
            "ewa://collections/col-en-1" to "CollectionFragment",
            "ewa://games" to "ChooseGameFragment",
            "ewa://settings" to "MainSettingsFragment",
            "ewa://words" to "MainDashboardFragment",
            "ewa://words/learn" to "WordsSelectionActivity",
        ).forEach { (link, screen) -> // each on a new main screen, the one before finished and destroyed
            val controller = controller(link)
            val activity = controller.get()
            val started = mutableListOf<String?>() // the activities the app starts (after any the last link started)
            // generateSequence drains every started intent until nextStartedActivity returns null;
            // each intent is consumed when read, so the names are kept in started and later polls
            // still see them. For example, a component short name ".lesson.LessonActivity" becomes
            // "LessonActivity" after substringAfterLast('.').
            val opened = { generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.shortClassName?.substringAfterLast('.') }; visible(activity) + started }
            assertTrue(link + opened(), StartApp.until { screen in opened() })
            activity.finish()
            controller.close()
        }
    }

    @Test
    fun subscriptionLinkOpensTheSale() {
        // One plan under a single key with a discount of 50, which the last assertion reads back
        // from the sale interactor.
        val plans = """{"ru":{"id":"push1","plan":"yearly","validityDuration":3600,"discount":50}}"""
        // Uri.encode escapes the braces, quotes and colons so the JSON stays one query parameter
        // value.
        val controller = controller("ewa://subscriptions?plansJson=" + Uri.encode(plans))

        // Only the first activity the screen started is checked, and it must be SaleActivity.
        assertEquals(SaleActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
        // The ?. chain yields null when no sale plan is stored, and null does not equal 50.
        assertEquals(50, EwaApp.appComponent.saleInteractor.getSalePlan()?.plan?.discount)
        controller.close() // a main screen left alive would take the links of the tests after it
    }

    /**
     * Hidden fragments are left out, and simple names ignore packages.
     */
    private fun visible(activity: AppActivity): List<String> =
        fragments(activity.supportFragmentManager).filter { it.isVisible }.map { it.javaClass.simpleName }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /**
         * For tests that need only the activity and not its controller.
         */
        fun start(link: String?): AppActivity = controller(link).get()

        /** The controller of an AppActivity started by [link] as a view intent (or by the launcher when null). */
        fun controller(link: String?): ActivityController<AppActivity> {
            val intent = Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java)
            // With a link, the intent gets ACTION_VIEW and the parsed data; without one, it
            // carries only the component.
            link?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
            val controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
            // Runs after setup and before the return, so every caller gets the screen after
            // StartApp.settle.
            StartApp.settle()
            return controller
        }

        /** [view] and the views under it. */
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    }
}
