package com.alnetor.ewaapp.auth

import com.alnetor.ewaapp.StartApp.Companion.await
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import android.view.View
import android.widget.EditText
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EmailAuthTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start(0).pointApp()
        val c = EwaApp.appComponent
        // a user signed up on the server, with its languages
        await(c.sessionController.signUpByLogin("auth@example.com", "right").ignoreElement()
            .andThen(c.userInteractor.changeUserLanguages("ru", "en")))
    }

    private fun startSettings(): AppActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Clicks the settings row whose title is [title], scrolled into view. */
    private fun clickRow(activity: AppActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
                ?.let { it.findViewById<View>(R.id.click_space).performClick(); settle(); return }
        }
        throw AssertionError("no row $title")
    }
    @After fun stop() = server.stop()

    /** J21: Settings → Password changes the password on the server; the new one then signs in. */
    @Test
    fun changedPasswordSignsIn() {
        val settings = startSettings()
        clickRow(settings, settings.getString(R.string.item_settings_change_password))
        val screen = Robolectric.buildActivity(SettingsNewPasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.input_current_password).setText("right")
        screen.findViewById<EditText>(R.id.input_new_password).setText("newer")
        screen.findViewById<EditText>(R.id.input_confirm_password).setText("newer")
        screen.findViewById<View>(R.id.button_save).performClick()
        settle()
        assertTrue(screen.isFinishing)
        val c = EwaApp.appComponent
        await(c.sessionController.signOut().andThen(c.sessionController.signInByLogin("auth@example.com", "newer").ignoreElement()))
    }
}
