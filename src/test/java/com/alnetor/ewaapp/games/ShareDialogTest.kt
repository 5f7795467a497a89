package com.alnetor.ewaapp.games

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.CollectedWordsView
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.share.ui.ShareDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * J67: a finished wordcraft game offers sharing (the server's config allows it for wordcraft); the
 * share dialog's "other options" shares the game's link through the system's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    private fun words(view: View): List<String> = when (view) {
        is CollectedWordsView -> listOf(view.tag as String)
        is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun buttons(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T : Fragment> WordCraftActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    @Test
    fun gameResultIsSharedAsALink() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val game = Robolectric.buildActivity(WordCraftActivity::class.java).setup()
        val activity = game.get()
        assertTrue(until { words(activity.findViewById(R.id.vertical_collect_view)).isNotEmpty() })
        val grid = activity.findViewById<GridWordCraft>(R.id.grid_view)
        words(activity.findViewById(R.id.vertical_collect_view)).forEach { grid.gameListener!!.checkWord(it, WordOnGridState.APPROPRIATE_WORD) }

        assertTrue(until { activity.shown<FinishWordCraftDialog>()?.requireView()?.findViewById<View>(R.id.share_button)?.visibility == View.VISIBLE })
        activity.shown<FinishWordCraftDialog>()!!.requireView().findViewById<View>(R.id.share_button).performClick()
        val other = activity.getString(R.string.other_options)
        assertTrue(until { activity.shown<ShareDialogFragment>()?.let { d -> buttons(d.requireView()).any { it.text == other } } == true })
        buttons(activity.shown<ShareDialogFragment>()!!.requireView()).first { it.text == other }.performClick()

        assertTrue(until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.getString(R.string.share_game_link)))
        activity.finish()
        game.pause().stop().destroy() // the game (its presenter and graph) ends with its screen
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0).pointApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
