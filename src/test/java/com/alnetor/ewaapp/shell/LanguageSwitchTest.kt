package com.alnetor.ewaapp.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.alnetor.langtoolbar.ui.LangToolbar
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The toolbar's switch of the language to learn. A class of its own: where the switch shows comes from the
 * remote config, which is set up once per process, at the first EwaApp start.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {

    @Test
    fun toolbarSwitchesTheLanguageToLearn() {
        StartApp.signUp("switch${System.nanoTime()}@example.com")
        // the config's switcher position (COURSES unless the settings name another) shows it on the courses tab
        val activity = MainShellTest.start("ewa://courses")
        val main = fragments(activity.supportFragmentManager).first { it is BottomNavigationFragment }
        val item = com.alnetor.langtoolbar.R.id.switch_language_learn_item
        val toolbar = { MainShellTest.views(activity.window.decorView).filterIsInstance<LangToolbar>().firstOrNull { it.isShown && it.menu.findItem(item).isVisible } }
        assertTrue(StartApp.until { toolbar() != null })
        toolbar()!!.menu.performIdentifierAction(item, 0)
        assertTrue(StartApp.until { ShadowDialog.getLatestDialog() != null })

        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.alnetor.langtoolbar.R.id.items_recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.findViewById<View>(com.alnetor.langtoolbar.R.id.icon_check).visibility != View.VISIBLE }.performClick()

        // the profile changes and the main screen is built anew for the new language
        assertTrue(StartApp.until {
            EwaApp.appComponent.userInteractor.getUser().activeProfile != "en" &&
                fragments(activity.supportFragmentManager).any { it is BottomNavigationFragment && it !== main }
        })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
