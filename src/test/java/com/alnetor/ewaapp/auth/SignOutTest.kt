package com.alnetor.ewaapp.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** J20: Settings → Logout closes the session and wipes local data; the app starts over at its onboarding. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start(0).pointApp()
        StartApp.signUp("out@example.com", "rightpw")
    }
    @After fun stop() = server.stop()

    @Test
    fun logoutRestartsAtOnboarding() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
        val settings = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        assertTrue(StartApp.until { (settings.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0 })
        val list = settings.findViewById<RecyclerView>(R.id.recycler)
        val title = settings.getString(R.string.item_settings_exit)
        var clicked = false
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
                ?.let { it.findViewById<View>(R.id.click_space).performClick(); clicked = true }
            if (clicked) break
        }
        assertTrue(clicked)
        assertTrue(StartApp.until { settings.findViewById<View>(R.id.button_account_exists)?.isShown == true })
        assertFalse(EwaApp.appComponent.sessionController.isAuthorized())
    }
}
