package com.alnetor.ewaapp.auth

import com.alnetor.ewaapp.StartApp.Companion.await
import android.widget.TextView
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import android.widget.EditText
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.settle
import android.view.ViewGroup
import org.robolectric.shadows.ShadowDialog
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        await(c.sessionController.signUpByLogin("auth@example.com", "rightpw").ignoreElement()
            .andThen(c.userInteractor.changeUserLanguages("ru", "en")))
    }

    @After fun stop() = server.stop()


    /**
     * On the onboarding welcome page "I have an account" → the e-mail row of the sheet → the sign-in form.
     * A wrong password shows its error on the form, "forgot password" sends a reset, the right password opens main.
     */
    @Test
    fun emailSignInFromWelcomePage() {
        EwaApp.appComponent.sessionController.signOut().blockingAwait()   // a new device: local data wiped
        StartApp.plainOnboarding()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertTrue(StartApp.until { root.findViewById<View>(R.id.button_account_exists)?.isShown == true })
        root.findViewById<View>(R.id.button_account_exists).performClick()
        val email = activity.getString(R.string.auth_dialog_email)
        assertTrue(dialogTexts().toString(), email in dialogTexts())
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, email)
        assertTrue(StartApp.until { root.findViewById<View>(R.id.login_edit_text)?.isShown == true })
        root.findViewById<EditText>(R.id.login_edit_text).setText("auth@example.com")
        root.findViewById<EditText>(R.id.password_edit_text).setText("wrongpw")
        assertEquals("Sign in", root.findViewById<TextView>(R.id.sign_in_button).text.toString())
        root.findViewById<View>(R.id.sign_in_button).performClick()
        assertTrue(dialogTexts().toString(), activity.getString(R.string.loginContainerVC_alertSignInFailed) in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        root.findViewById<View>(R.id.forgot_password_button).performClick()
        assertTrue(dialogTexts().toString(), activity.getString(R.string.text_restore_password) in dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        root.findViewById<EditText>(R.id.password_edit_text).setText("rightpw")
        root.findViewById<View>(R.id.sign_in_button).performClick()
        assertTrue(StartApp.until { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .any { it.javaClass.simpleName == "BottomNavigationFragment" } })
    }

    /** Settings → Password changes the password on the server; the new one then signs in. */
    @Test
    fun changedPasswordSignsIn() {
        val settings = startSettings()
        assertTrue(StartApp.until { clickRow(settings, settings.getString(R.string.item_settings_change_password)) })
        val screen = Robolectric.buildActivity(SettingsNewPasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.input_current_password).setText("rightpw")
        screen.findViewById<EditText>(R.id.input_new_password).setText("newer")
        screen.findViewById<EditText>(R.id.input_confirm_password).setText("newer")
        screen.findViewById<View>(R.id.button_save).performClick()
        settle()
        assertTrue(screen.isFinishing)
        val c = EwaApp.appComponent
        await(c.sessionController.signOut().andThen(c.sessionController.signInByLogin("auth@example.com", "newer").ignoreElement()))
    }

    companion object {
        /** The app opened at its settings tab (its deeplink). */
        fun startSettings(): AppActivity {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)
            return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        }

        /** Clicks the settings row titled [title], scrolled to and laid out; false while the list doesn't hold it. */
        fun clickRow(activity: AppActivity, title: String): Boolean {
            val row = row(activity) { it.findViewById<TextView>(R.id.title)?.text?.toString() == title } ?: return false
            (row.findViewById<View>(R.id.click_space) ?: row).performClick()
            return true
        }

        /** The settings row that [matches], scrolled to and laid out; null while the list doesn't hold it. */
        fun row(activity: AppActivity, matches: (View) -> Boolean): View? {
            val list = activity.findViewById<RecyclerView>(R.id.recycler) ?: return null
            return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf(matches)
            }
        }

        /** The texts of the dialog on show, once one shows. */
        fun dialogTexts(): List<String> {
            StartApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }
            return StartApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        }

        /** Clicks the view showing [text] (or its nearest clickable parent). */
        fun clickText(view: View, text: String): Boolean = when {
            view is TextView && view.text.toString() == text -> { var v: View = view; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick(); true }
            view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
            else -> false
    }
    }
}
