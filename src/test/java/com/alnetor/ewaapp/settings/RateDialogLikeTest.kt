package com.alnetor.ewaapp.settings

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.settings.RateDialogTest.Companion.tapInRateDialogAfterGame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A class of its own, as it needs the server's config: a like in the rate dialog is saved as 5 and
 * runs the in-app review flow (Play Core's fake review service) to its end, which opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class RateDialogLikeTest {

    @Test
    fun likeRunsInAppReview() {
        val game = tapInRateDialogAfterGame(R.id.like_button)
        val activity = game.get()
        assertTrue(StartApp.until { EwaApp.appComponent.userInteractor.getUserRatingAboutApp() == 5 })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(StartApp.until { app.peekNextStartedActivity() != null })
        assertTrue(app.nextStartedActivity.dataString!!.endsWith("details?id=" + activity.packageName))
        activity.finish()
        game.pause().stop().destroy()
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
