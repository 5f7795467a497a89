package com.alnetor.ewaapp.settings

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/**
 * In the Settings tab a signed-up user picks another word-set size, and after the app
 * restarts the settings show the new size.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {

    @Test
    fun wordSetSizeShowsAgainAfterRestart() {
        signUp("settings@example.com")

        val first = startSettings()
        val title = first.getString(R.string.item_settings_hint_set)
        val before = row(first, title).findViewById<EditText>(R.id.value_edit).text.toString()
        row(first, title).findViewById<View>(R.id.click_space).performClick()
        settle(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the fourth list item (position 3, id 3); the check below expects the new value to
        // end in "20".
        dialog.listView.performItemClick(dialog.listView.getChildAt(3), 3, 3)
        settle()
        // The first screen is finished so the second one reads the size anew.
        first.finish()

        val again = startSettings()
        val after = row(again, title).findViewById<EditText>(R.id.value_edit).text.toString()
        assertNotEquals(before, after)
        // after doubles as the failure message, showing the value actually shown.
        assertTrue(after, after.endsWith("20"))
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        fun startSettings(): AppActivity {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
            return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get().also { settle() }
        }

        /** The settings row whose title is [title], scrolled into view. */
        fun row(activity: AppActivity, title: String): View {
            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            for (position in 0 until list.adapter!!.itemCount) {
                // RecyclerView has views only for attached rows. So each position is scrolled to,
                // and the main looper is idled 20 ms to lay it out before the visible children are
                // searched.
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }?.let { return it }
            }
            // This AssertionError is what value in ChooseLanguageTest turns into null while
            // polling.
            throw AssertionError("no row $title")
        }
    }
}
