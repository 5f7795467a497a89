/*
 * Finishes a wordcraft game by reporting each word to collect as found, then taps a button of the
 * RateDialogFragment that appears. The helper tapInRateDialogAfterGame does this and is shared
 * with RateDialogLikeTest. It first registers an anonymous account and waits for the remote
 * config's EWA_CAT review version, since the dialog tested is the one that version selects. The
 * test itself checks the rating the dislike saves and the feedback screen it starts.
 */
package com.alnetor.ewaapp.settings

import android.view.View
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.games.WordCraftGameTest.Companion.words
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.ewaapp.rate.newdialog.RateDialogFragment
import com.alnetor.remoteconfig.RequestReviewVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * With the like/dislike version the server's config picks, a finished wordcraft game asks
 * "do you like the app?"; a dislike is saved as 1 and opens the feedback form.
 */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {

    @Test
    fun dislikeOpensFeedback() {
        val game = tapInRateDialogAfterGame(R.id.dislike_button)
        val activity = game.get()
        assertTrue(StartApp.until { EwaApp.appComponent.userInteractor.getUserRatingAboutApp() == 1 })
        // The feedback start is read from the application's shadow queue of started activities.
        val feedback = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewFeedbackActivity::class.java.name, feedback.component?.className)
        activity.finish()
        game.pause().stop().destroy() // the game (its presenter and graph) ends with its screen
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** A finished wordcraft game asks "do you like the app?"; [button] is tapped in it. */
        fun tapInRateDialogAfterGame(button: Int): ActivityController<WordCraftActivity> {
            EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
            assertTrue(StartApp.until { EwaApp.appComponent.remoteConfigUseCase.config().requestReviewVersion == RequestReviewVersion.EWA_CAT })
            val game = Robolectric.buildActivity(WordCraftActivity::class.java).setup()
            val activity = game.get()
            assertTrue(StartApp.until { words(activity.findViewById(R.id.vertical_collect_view)).isNotEmpty() })
            val grid = activity.findViewById<GridWordCraft>(R.id.grid_view)
            // Each word goes straight to the grid's listener as APPROPRIATE_WORD, with no touches;
            // the words are read from the collect view.
            words(activity.findViewById(R.id.vertical_collect_view)).forEach { grid.gameListener!!.checkWord(it, WordOnGridState.APPROPRIATE_WORD) }

            // view != null waits until the fragment's layout exists, so its buttons can be found.
            assertTrue(StartApp.until { activity.supportFragmentManager.fragments.any { it is RateDialogFragment && it.view != null } })
            // single() fails if no rate dialog was added, or more than one.
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single()
            dialog.requireView().findViewById<View>(button).performClick()
            // The controller is returned so the caller can finish and destroy the game.
            return game
        }
    }
}
