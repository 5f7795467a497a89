package com.alnetor.ewaapp.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui.NativeLanguageFragment
import com.alnetor.ewaapp.auth.EmailAuthTest.Companion.clickText
import com.alnetor.ewaapp.auth.EmailAuthTest.Companion.dialogTexts
import com.alnetor.ewaapp.settings.presentation.SettingsRegistrationItemViewHolder
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.vk.sdk.VKAccessToken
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in with Google, Facebook and VK. Their sign-in screens (their activities, started for a result) can't run on
 * this host: each test plays the screen's answer, the signed-in account with its token, which the app sends to the
 * server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        val isAuthRow = { row: View -> (row.parent as RecyclerView).getChildViewHolder(row) is SettingsRegistrationItemViewHolder }

        /** An anonymous Russian speaker learning English opens Settings and taps the sign-in row. */
        fun anonymousSettings(): AppActivity {
            val c = EwaApp.appComponent
            await(c.sessionController.registerAnonymousAccount().ignoreElement().andThen(c.userInteractor.changeUserLanguages("ru", "en")))
            val settings = EmailAuthTest.startSettings()
            assertTrue(StartApp.until { EmailAuthTest.row(settings, isAuthRow)?.performClick() == true })
            return settings
        }

        /** Picks the way titled [way] on the sheet; the sign-in screen it starts for a result. */
        fun choose(activity: AppActivity, way: Int): ShadowActivity.IntentForResult {
            val title = activity.getString(way)
            assertTrue(dialogTexts().toString(), title in dialogTexts())
            clickText(ShadowDialog.getLatestDialog().window!!.decorView, title)
            return shadowOf(activity).nextStartedActivityForResult
        }
    }

    /** On the welcome page "I have an account" → Google signs in to the account made with Google before; main opens. */
    @Test
    fun googleSignInFromWelcomePage() {
        val activity = welcomePage(AuthServiceId.GOOGLE, "google-token", "g@example.com")
        chooseGoogle(activity)
        assertTrue(StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it.javaClass.simpleName == "BottomNavigationFragment" } })
    }

    /** The same with Facebook; its login screen answers with the account's access token. */
    @Test
    fun facebookSignInFromWelcomePage() {
        val activity = welcomePage(AuthServiceId.FACEBOOK, "fb-token", null)
        val request = choose(activity, R.string.auth_dialog_facebook)
        // the request and the answer under the keys of Facebook's login screen (LoginFragment)
        val login = request.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken("fb-token", login.applicationId, "fb1", listOf("email"), null, null, null, null, null, null)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(login, token)))
        assertTrue(StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it.javaClass.simpleName == "BottomNavigationFragment" } })
    }

    /** On the welcome page Google makes a new account, which has no languages yet: onboarding goes on to the native language. */
    @Test
    fun newAccountBySignInFromWelcomePageContinuesOnboarding() {
        await(EwaApp.appComponent.sessionController.signOut())
        val activity = openWays()
        chooseGoogle(activity, "new-token", "new@example.com")
        assertTrue(StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it is NativeLanguageFragment } })
    }

    /** An anonymous user's Settings → the sign-in row → Google: the account is signed in and the row goes. */
    @Test
    fun googleSignInFromSettings() {
        val settings = anonymousSettings()
        chooseGoogle(settings)
        assertTrue(StartApp.until { EmailAuthTest.row(settings, isAuthRow) == null })
    }

    /** An account made with [network] before and signed out; the app starts on the welcome page and opens its sheet of ways. */
    private fun welcomePage(network: AuthServiceId, token: String, email: String?): AppActivity {
        val c = EwaApp.appComponent
        await(c.sessionController.signInBySocialNetworks(network, token, null, email).ignoreElement()
            .andThen(c.userInteractor.changeUserLanguages("ru", "en")).andThen(c.sessionController.signOut()))
        return openWays()
    }

    /** The app starts on the welcome page; "I have an account" opens its sheet of ways. */
    private fun openWays(): AppActivity {
        StartApp.plainOnboarding()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertTrue(StartApp.until { root.findViewById<View>(R.id.button_account_exists)?.isShown == true })
        root.findViewById<View>(R.id.button_account_exists).performClick()
        return activity
    }

    /** Picks Google on the sheet of ways and answers Google's account screen with the account [email] (g@example.com). */
    private fun chooseGoogle(activity: AppActivity, token: String = "google-token", email: String = "g@example.com") {
        val request = choose(activity, R.string.auth_dialog_google)
        // the account as Google's library writes it (its JSON form)
        val account = GoogleSignInAccount.zab("""{"id":"g1","tokenId":"$token","email":"$email","expirationTime":"9999999999","grantedScopes":["email"],"obfuscatedIdentifier":"g1"}""")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account))
    }
}
