/*
 * Plays a wordcraft game to its finish dialog and follows its share button to the system share
 * sheet. The test reports every expected word as found by calling the grid's listener directly,
 * instead of dragging across letters. It then waits for the finish dialog's share button and taps
 * it. sharedText taps "other options" in the share dialog, captures the chooser intent Robolectric
 * records, and returns the wrapped intent's text. sharedText sits in the companion object so other
 * tests can reuse it.
 */
package com.alnetor.ewaapp.games

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.games.WordCraftGameTest.Companion.words
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.library.LibraryTest.Companion.find
import com.alnetor.share.ui.ShareDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A finished wordcraft game offers sharing (the server's config allows it for wordcraft); the
 * share dialog's "other options" shares the game's link through the system's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    @Test
    fun gameResultIsSharedAsALink() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val activity = Robolectric.buildActivity(WordCraftActivity::class.java).setup().get()
        // WordCraftGameTest.words walks the collect view's tree; an empty list means the game has
        // not loaded yet.
        assertTrue(until { words(activity.findViewById(R.id.vertical_collect_view)).isNotEmpty() })
        val grid = activity.findViewById<GridWordCraft>(R.id.grid_view)
        // Each word is marked APPROPRIATE_WORD through gameListener, so every word ends up found.
        // !! fails the test if no listener is attached.
        words(activity.findViewById(R.id.vertical_collect_view)).forEach { grid.gameListener!!.checkWord(it, WordOnGridState.APPROPRIATE_WORD) }

        // The lambda searches again on each call because the dialog may not be added yet.
        // Requiring a view skips an instance whose view has not been created.
        val finish = { fragments(activity.supportFragmentManager).firstOrNull { it is FinishWordCraftDialog && it.view != null }?.view }
        assertTrue(until { finish()?.findViewById<View>(R.id.share_button)?.visibility == View.VISIBLE })
        finish()!!.findViewById<View>(R.id.share_button).performClick()
        // The shared text must contain the share_game_link string.
        assertTrue(sharedText(activity).contains(activity.getString(R.string.share_game_link)))
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** Taps "other options" in the shown share dialog; returns the text the system's share sheet gets. */
        fun sharedText(activity: FragmentActivity): String {
            val other = activity.getString(R.string.other_options)
            // Looks for the TextView whose text equals the "other options" string anywhere in the
            // shown share dialog's view. It yields null while no such dialog or view exists.
            val button = { fragments(activity.supportFragmentManager).firstOrNull { it is ShareDialogFragment && it.view != null }
                ?.let { find(it.requireView()) { v -> v is TextView && v.text.toString() == other } } }
            assertTrue(until { button() != null })
            button()!!.performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // peekNextStartedActivity looks at the recorded start without removing it;
            // nextStartedActivity on the next line takes it off the queue.
            assertTrue(until { app.peekNextStartedActivity() != null })
            val chooser = app.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the real send intent in EXTRA_INTENT, and that intent's
            // EXTRA_TEXT is the shared text. Each !! fails the test if either is missing.
            return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        }
    }
}
