/*
 * Fakes an installed Instagram whose stories activity accepts the STORY action with image/jpeg
 * data. A new user opens the course by deep link, and the test waits for the course text before
 * building LessonActivity for l-en-2. It waits for the share button, taps it, then picks the
 * Instagram story option in the dialog. It expects an activity started for a result with the STORY
 * action.
 */
package com.alnetor.ewaapp.presentation.lesson

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.shell.MainShellTest
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.share.ui.ShareDialogFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The server's config allows sharing explanations, so the explanation card of l-en-2 (opened
 * after its course's screen) shows its
 * share button, which opens the share dialog with its Instagram story option; the story is made
 * with the lesson's image as its cover and handed to Instagram.
 */
@RunWith(RobolectricTestRunner::class)
class ExplanationShareTest {

    @Test
    fun explanationCardOpensTheShareDialog() {
        // Instagram is installed: the card is shared as an Instagram story.
        val app = RuntimeEnvironment.getApplication()
        // Package, activity and intent filter together let a STORY intent for a JPEG resolve to
        // the fake stories activity.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        val stories = ComponentName("com.instagram.android", "com.instagram.android.Stories")
        shadowOf(app.packageManager).addActivityIfNotPresent(stories)
        shadowOf(app.packageManager).addIntentFilterForActivity(stories, IntentFilter(STORY).apply { addDataType("image/jpeg") })
        StartApp.signUp("share${System.nanoTime()}@example.com")
        val course = MainShellTest.start("ewa://courses/c-en-basics")
        // The course screen is waited on before the lesson opens.
        assertTrue(StartApp.until(8000, 200) { texts(course.window.decorView).any { it.endsWith("At the café") } })
        val lesson = Robolectric.buildActivity(LessonActivity::class.java,
            Screens.Courses.LessonScreen("l-en-2", false).createIntent(app)).setup().get()
        val share = { lesson.findViewById<View>(R.id.share_button) }
        assertTrue(StartApp.until(8000, 200) { share()?.visibility == View.VISIBLE })
        share().performClick()
        // The dialog is looked up again on each poll, since it is added later, and it counts only
        // once its view exists.
        val dialog = { fragments(lesson.supportFragmentManager).firstOrNull { it is ShareDialogFragment && it.view != null } }
        assertTrue(StartApp.until(8000, 200) { dialog()?.let { app.getString(R.string.instagram_story) in texts(it.requireView()) } == true })

        // The option is found by exact text among the dialog's flattened views.
        MainShellTest.views(dialog()!!.requireView()).filterIsInstance<TextView>()
            .first { it.text == app.getString(R.string.instagram_story) }.performClick()
        // peek leaves the started intent in place, and the action shows the story went to the
        // stories activity.
        assertTrue(StartApp.until(8000, 200) { shadowOf(lesson).peekNextStartedActivityForResult()?.intent?.action == STORY })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
        private const val STORY = "com.instagram.share.ADD_TO_STORY"
    }
}
