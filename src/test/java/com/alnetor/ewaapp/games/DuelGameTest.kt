package com.alnetor.ewaapp.games

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer

/**
 * J58: a duel against the server's bot is played over the duel WebSocket, question by question, to its result screen.
 */
@RunWith(RobolectricTestRunner::class)
class DuelGameTest {

    /** Lets the socket's messages in and the screen's animations and countdown run for a while. */
    private fun play(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    @Test
    fun aDuelIsPlayedToItsResult() {
        EwaApp.appComponent.sessionController.registerAnonymousAccount().blockingGet()
        val activity = Robolectric.buildActivity(DuelsGameActivity::class.java).setup().get()
        for (question in 1..5) {
            play(1500)
            val answers = activity.findViewById<RecyclerView>(R.id.answers_recycler_view)
            answers.getChildAt(question % 2).performClick()
        }
        play(3000)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ResultDuelFragment })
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
