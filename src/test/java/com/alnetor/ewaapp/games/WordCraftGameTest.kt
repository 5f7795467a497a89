package com.alnetor.ewaapp.games

import com.alnetor.ewaapp.StartApp
import android.view.View
import android.view.ViewGroup
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.CollectedWordsView
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.WordCraftMistakeDialog
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A wordcraft game from the server is played to its end: a wrong combination is reported, every
 * word is found, and the finish sends the game and shows the score.
 */
@RunWith(RobolectricTestRunner::class)
class WordCraftGameTest {

    @Test
    fun aGameIsPlayedToItsScore() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val game = Robolectric.buildActivity(WordCraftActivity::class.java).setup()
        val activity = game.get()
        settle()
        val grid = activity.findViewById<GridWordCraft>(R.id.grid_view)
        val words = words(activity.findViewById(R.id.vertical_collect_view))
        assertTrue(words.isNotEmpty())

        // The letters of a word crossing another one: the wrong combination is shown.
        grid.gameListener!!.checkWord(words[0], WordOnGridState.WRONG_WORD)
        settle(300)
        assertTrue(activity.supportFragmentManager.fragments.any { it is WordCraftMistakeDialog })

        words.forEach { grid.gameListener!!.checkWord(it, WordOnGridState.APPROPRIATE_WORD) }
        assertTrue(StartApp.until { activity.supportFragmentManager.fragments.any { it is FinishWordCraftDialog } })
        activity.finish()
        game.pause().stop().destroy() // the game (its presenter and graph) ends with its screen
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** The words the game asks for, as its collect view holds them. */
        fun words(view: View): List<String> = when (view) {
            is CollectedWordsView -> listOf(view.tag as String)
            is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
