/*
 * Tests both language rows of the Settings tab by one path. startSettings opens settings, and
 * choose taps the row that row finds and builds ChooseLanguageActivity from the intent settings
 * started for a result. It then picks an unselected language, confirms in
 * ChangeLanguageDialogFragment and hands the picker's result code back with receiveResult. value
 * reads a row's shown value, or null, so until can poll it while the list loads. The app-language
 * case then checks the restart and the new locale; the learning-language case checks the same
 * settings screen updating in place.
 */
package com.alnetor.ewaapp.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguageActivity
import com.alnetor.ewaapp.settings.SettingsHubTest.Companion.row
import com.alnetor.ewaapp.settings.SettingsHubTest.Companion.startSettings
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.ui.dialogs.ChangeLanguageDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J61b: in the Settings tab the user taps the app's language or the language to learn, picks another one in
 * ChooseLanguageActivity and confirms; the settings show the new language (the app's one also after a restart,
 * in its locale).
 */
@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {

    @Test
    fun appLanguageChangesAndStaysAfterRestart() {
        signUp("applang@example.com")
        val settings = startSettings()
        val title = settings.getString(R.string.set_language_toolbar_title)
        // chosen is the picked language's display name, which is the value the row must show
        // afterwards.
        val chosen = choose(settings, title)
        // the settings' host is finished and the app starts anew in the new language
        assertTrue(settings.isFinishing)
        assertEquals(AppActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        // A fresh AppActivity stands for the restarted app, and its row is polled until it shows
        // the chosen name.
        val again = startSettings()
        assertTrue(until { value(again, title) == chosen })
        // This holds only while the last unselected entry in the picker is the language whose code
        // is "es".
        assertEquals("es", again.resources.configuration.locales[0].language)
    }

    @Test
    fun languageToLearnChanges() {
        signUp("learnlang@example.com")
        val settings = startSettings()
        val title = settings.getString(R.string.settings_learning_language_title)
        val chosen = choose(settings, title)
        assertTrue(until { value(settings, title) == chosen })
    }

    /**
     * runCatching turns the AssertionError that row throws for a missing row into null, which
     * until treats as not loaded yet.
     */
    private fun value(activity: AppActivity, title: String) =
        runCatching { row(activity, title).findViewById<EditText>(R.id.value_edit).text.toString() }.getOrNull()

    /** Taps the settings row [title], picks the last language other than the current one, confirms; returns its name. */
    private fun choose(settings: AppActivity, title: String): String {
        assertTrue(until { value(settings, title) != null })
        row(settings, title).findViewById<View>(R.id.click_space).performClick()
        // The request intent is kept because it both builds the picker and routes the result back
        // in the last step.
        val started = shadowOf(settings).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(ChooseLanguageActivity::class.java, started.intent).setup()
        val list = { controller.get().findViewById<RecyclerView>(R.id.recycler).let { l -> (0 until l.childCount).map { l.getChildAt(it) } } }
        // Waits for more than one entry and for the current one to be marked selected; without
        // this wait, last below could pick the current language or throw NoSuchElementException.
        assertTrue(until { list().size > 1 && list().any { it.findViewById<View>(R.id.title).isSelected } })
        val other = list().last { !it.findViewById<View>(R.id.title).isSelected }
        val name = other.findViewById<TextView>(R.id.title).text.toString()
        other.performClick()
        controller.get().findViewById<View>(R.id.button_accept).performClick()
        var dialog: ChangeLanguageDialogFragment? = null
        // dialog is assigned inside the lambda, and a non-null view means the fragment's layout
        // exists, so its continue button can be found.
        assertTrue(until { dialog = controller.get().supportFragmentManager.findFragmentByTag(ChangeLanguageDialogFragment.TAG) as? ChangeLanguageDialogFragment; dialog?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(until { controller.get().isFinishing })
        // Activities built separately pass no results to each other, so the picker's result code
        // is delivered by hand, with no data.
        shadowOf(settings).receiveResult(started.intent, shadowOf(controller.get()).resultCode, null)
        return name
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
