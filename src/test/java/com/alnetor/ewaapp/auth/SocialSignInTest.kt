package com.alnetor.ewaapp.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.auth.EmailAuthTest.Companion.clickText
import com.alnetor.ewaapp.auth.EmailAuthTest.Companion.dialogTexts
import com.alnetor.ewaapp.settings.presentation.SettingsRegistrationItemViewHolder
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Google sign-in. Google's account screen (its sign-in activity, started for a result) can't run on this host: each
 * test plays its answer, the signed-in account with its id token, which the app sends to the server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    companion object { @ClassRule @JvmField val server = StartApp.Server() }

    /** J14: on the welcome page "I have an account" → Google signs in to the account made with Google before; main opens. */
    @Test
    fun googleSignInFromWelcomePage() {
        val c = EwaApp.appComponent
        await(c.sessionController.signInBySocialNetworks(AuthServiceId.GOOGLE, "google-token", null, "g@example.com").ignoreElement()
            .andThen(c.userInteractor.changeUserLanguages("ru", "en")).andThen(c.sessionController.signOut()))
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertTrue(StartApp.until { root.findViewById<View>(R.id.button_account_exists)?.isShown == true })
        root.findViewById<View>(R.id.button_account_exists).performClick()
        chooseGoogle(activity)
        assertTrue(StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it.javaClass.simpleName == "BottomNavigationFragment" } })
    }

    /** J18: an anonymous user's Settings → the sign-in row → Google: the account is signed in and the row goes. */
    @Test
    fun googleSignInFromSettings() {
        val c = EwaApp.appComponent
        await(c.sessionController.registerAnonymousAccount().ignoreElement().andThen(c.userInteractor.changeUserLanguages("ru", "en")))
        val settings = EmailAuthTest.startSettings()
        val isAuthRow = { row: View -> (row.parent as RecyclerView).getChildViewHolder(row) is SettingsRegistrationItemViewHolder }
        assertTrue(StartApp.until { EmailAuthTest.row(settings, isAuthRow)?.performClick() == true })
        chooseGoogle(settings)
        assertTrue(StartApp.until { EmailAuthTest.row(settings, isAuthRow) == null })
    }

    /** Picks Google on the sheet of ways and answers Google's account screen with the account g@example.com. */
    private fun chooseGoogle(activity: AppActivity) {
        val google = activity.getString(R.string.auth_dialog_google)
        assertTrue(dialogTexts().toString(), google in dialogTexts())
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, google)
        val request = shadowOf(activity).nextStartedActivityForResult
        // the account as Google's library writes it (its JSON form)
        val account = GoogleSignInAccount.zab("""{"id":"g1","tokenId":"google-token","email":"g@example.com","expirationTime":"9999999999","grantedScopes":["email"],"obfuscatedIdentifier":"g1"}""")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account))
    }
}
