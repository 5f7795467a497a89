package com.alnetor.ewaapp.settings

import android.view.View
import android.widget.ImageButton
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.games.WordCraftGameTest.Companion.words
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.GridWordCraft
import com.alnetor.ewaapp.rate.old.PleaseRateDialog
import com.alnetor.remoteconfig.RequestReviewVersion
import com.alnetor.remoteconfig.SourceType
import com.alnetor.remoteconfig.ToggleConfigSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * After a finished wordcraft game the star rating dialog (the version the default config
 * picks, once the dev menu's switch turns the server's config off) asks for a rating; two stars are saved and open the feedback form.
 */
@RunWith(RobolectricTestRunner::class)
class StarRatingDialogTest {

    @Test
    fun lowRatingOpensFeedback() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val config = EwaApp.appComponent.remoteConfigUseCase
        var serverConfigOff = false
        // As the dev menu is opened: once the start's config (the server's) is applied.
        assertTrue(until { config.isInited })
        config.toggleSource(ToggleConfigSource(SourceType.API, false)).subscribe({ serverConfigOff = true }, { throw it })
        assertTrue(until { serverConfigOff && config.config().requestReviewVersion == RequestReviewVersion.EWA_LAPTOP })
        val game = Robolectric.buildActivity(WordCraftActivity::class.java).setup()
        val activity = game.get()
        assertTrue(until { words(activity.findViewById(R.id.vertical_collect_view)).isNotEmpty() })
        val grid = activity.findViewById<GridWordCraft>(R.id.grid_view)
        words(activity.findViewById(R.id.vertical_collect_view)).forEach { grid.gameListener!!.checkWord(it, WordOnGridState.APPROPRIATE_WORD) }

        assertTrue(until { activity.supportFragmentManager.fragments.any { it is PleaseRateDialog && it.view != null } })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PleaseRateDialog>().single()
        assertNotNull(dialog.requireView().findViewById<ImageButton>(R.id.rate_2).drawable)
        dialog.requireView().findViewById<View>(R.id.rate_2).performClick()
        assertTrue(until { EwaApp.appComponent.userInteractor.getUserRatingAboutApp() == 2 })
        val feedback = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewFeedbackActivity::class.java.name, feedback.component?.className)
        activity.finish()
        game.pause().stop().destroy() // the game (its presenter and graph) ends with its screen
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
