/*
 * Runs against StartApp.Server, started once for the class. The logout row is found through
 * EmailAuthTest's row helper and retried with StartApp.until until the list lays it out.
 */
package com.alnetor.ewaapp.auth

import android.view.View
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings → Logout closes the session and wipes local data; the app starts over at its onboarding. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    companion object { @ClassRule @JvmField val server = StartApp.Server() }

    @Test
    fun logoutRestartsAtOnboarding() {
        StartApp.signUp("out@example.com", "rightpw")
        val settings = EmailAuthTest.startSettings()
        assertTrue(StartApp.until { EmailAuthTest.clickRow(settings, settings.getString(R.string.item_settings_exit)) })
        assertTrue(StartApp.until { settings.findViewById<View>(R.id.button_account_exists)?.isShown == true })
        // Checked only after the welcome page's button shows, so the session must be closed by the
        // time onboarding is back.
        assertFalse(EwaApp.appComponent.sessionController.isAuthorized())
    }
}
