package com.alnetor.ewaapp.shell

import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.content.Intent
import android.net.Uri
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A new user starting the app goes from the splash to the onboarding, whose first page shows
 * the terms. A signed-in user opening an ewa:// link gets the link's tab.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun newUserReachesTheOnboarding() {
        // Called before the activity is built, so the launch starts from the onboarding setup.
        StartApp.plainOnboarding()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val terms = activity.getString(R.string.onboarding_sign_in_terms_and_privacy)
        // The terms string comes from the activity's resources, and the search covers all text
        // under the decor view.
        assertTrue(StartApp.until { terms in StartApp.texts(activity.window.decorView) })

        val shown = fragments(activity.supportFragmentManager).map { it.javaClass.name }
        // Matches the ".onboarding." package segment of each full class name, so any onboarding
        // fragment passes; the list is the failure message.
        assertTrue(shown.toString(), shown.any { ".onboarding." in it })
    }

    @Test
    fun deeplinkOpensItsTab() {
        signUp("returning@example.com")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)

        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        // A lambda, so each time until checks the condition it reads the visible fragments again
        // rather than one early snapshot.
        val shown = { fragments(activity.supportFragmentManager).filter { it.isVisible }.map { it.javaClass.simpleName } }
        assertTrue(shown().toString(), StartApp.until { "MainSettingsFragment" in shown() })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
