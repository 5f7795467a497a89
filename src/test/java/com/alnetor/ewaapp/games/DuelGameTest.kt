/*
 * Plays one duel through the duel screen and checks the connection controller on its own. The
 * first test registers an anonymous account, opens DuelsGameActivity and answers five questions.
 * Before each answer, play waits until a fresh word is shown and the previous answer's colour has
 * faded. The first pick is deliberately wrong and the later picks are right, judged against the
 * seed's meanings. The result screen must then report one incorrect answer. The second test builds
 * DuelsNetworkControllerImpl directly and connects it twice, with two listeners writing named
 * events into one shared list.
 */
package com.alnetor.ewaapp.games

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider
import com.alnetor.ewaapp.games.duelsgame.data.DuelsNetworkControllerImpl
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelInputMessage
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkListener
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A duel against the server's bot is played over the duel WebSocket, question by question, to its
 * result screen; the first answer is wrong: the word flashes red and the result counts it. A new
 * connection hears nothing of the one it replaces.
 */
@RunWith(RobolectricTestRunner::class)
class DuelGameTest {

    /** Lets the socket's messages in and the screen's animations and countdown run until [done] holds. */
    private fun play(done: () -> Boolean) = StartApp.until {
        // Each pass moves the main looper's clock forward 100 ms, so animations and countdowns
        // posted there can fire before done() is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Every meaning the seed gives the word [origin]. */
    private fun meanings(origin: String) = JsonParser.parseReader(javaClass.getResourceAsStream("/stubserver/content.json")!!.reader())
        .asJsonObject["words"].asJsonArray.map { it.asJsonObject }.filter { it["origin"].asString == origin }
        .flatMap { w -> w["meanings"].asJsonObject.entrySet().flatMap { e -> e.value.asJsonArray.map { it.asString } } }

    @Test
    fun aDuelIsPlayedToItsResultWithAWrongAnswerShown() {
        // Both calls run in order: the account has to exist before its languages can be changed.
        StartApp.await(EwaApp.appComponent.sessionController.registerAnonymousAccount().ignoreElement()
            .andThen(EwaApp.appComponent.userInteractor.changeUserLanguages("en", "en")))   // as the onboarding leaves it
        // setup() takes the activity through create, start and resume, so the duel starts right
        // away.
        val activity = Robolectric.buildActivity(DuelsGameActivity::class.java).setup().get()
        // asked holds the last word and flash holds the last asserted colour, so each wait needs a
        // new word whose colour has left that flash. Their starting values, an empty string and 0,
        // only make the first wait demand a non-empty word.
        var asked = ""
        var flash = 0
        for (question in 1..5) {
            lateinit var word: TextView
            lateinit var answers: RecyclerView
            assertTrue(play {
                // Before the question view is inflated, findViewById returns null, and returning
                // false keeps the wait going.
                word = activity.findViewById(R.id.question_word) ?: return@play false
                answers = activity.findViewById(R.id.answers_recycler_view)
                activity.findViewById<TextView>(R.id.timer).isShown && word.text.isNotEmpty() && word.text != asked &&
                    word.currentTextColor != flash && answers.childCount > 0
            })
            asked = word.text.toString()
            // Collects every meaning under every key of the word's meanings object, so an answer
            // in any of those lists counts as right.
            val right = meanings(asked)
            val pick = (0 until answers.childCount).map { answers.getChildAt(it) }
                .first { (it.findViewById<TextView>(R.id.answer).text.toString() in right) == (question > 1) }
            pick.performClick()
            // Red follows the wrong first pick and green follows each right pick. The value is
            // kept so the next wait can tell that this flash has ended.
            flash = activity.getColor(if (question > 1) android.R.color.holo_green_dark else android.R.color.holo_red_dark)
            assertEquals(flash, word.currentTextColor)
        }
        // The result screen counts as shown once learn_incorrect_words is visible; ?. keeps the
        // check false while that view is absent.
        assertTrue(play { activity.findViewById<TextView>(R.id.learn_incorrect_words)?.isShown == true })
        val incorrect = activity.findViewById<View>(R.id.player_stat_view).findViewById<TextView>(R.id.incorrect_answers)
        // Only question 1 was answered wrongly, so the incorrect count must be exactly 1.
        assertEquals("1", incorrect.text.toString())
    }

    @Test
    fun aNewConnectionIsNotToldOfTheOldOnesClose() {
        StartApp.await(EwaApp.appComponent.sessionController.registerAnonymousAccount().ignoreElement()
            .andThen(EwaApp.appComponent.userInteractor.changeUserLanguages("en", "en")))
        // The controller is built from the app graph's session controller and preferences, but
        // with its own OkHttpClient and Gson.
        val controller = DuelsNetworkControllerImpl(EwaApp.appComponent.sessionController, OkHttpClient(),
            DuelsEndpointProvider(EwaApp.appComponent.preferencesManager), Gson())
        // A copy-on-write list lets the waits read the events while the listeners append to it.
        val events = CopyOnWriteArrayList<String>()
        // Each listener tags its events with its own name, so the assertions can tell the first
        // connection from the second.
        fun listener(name: String) = object : DuelsNetworkListener {
            override fun onConnected() { events += "$name connected" }
            override fun onDisconnected(t: Throwable?) { events += "$name disconnected" }
            override fun onMessage(message: DuelInputMessage) = Unit
        }
        controller.connect(listener("first"))
        assertTrue(StartApp.until { "first connected" in events })
        // A second game starts while the first connection is still open.
        controller.connect(listener("second"))
        assertTrue(StartApp.until { "second connected" in events })
        // until(1000) must come back false: while it waits, no listener may log an event ending in
        // "disconnected". The list is printed if the assertion fails.
        assertFalse(events.toString(), StartApp.until(1000) { events.any { it.endsWith("disconnected") } })
    }

    companion object {
        /**
         * One StartApp.Server is shared by every test in the class as a JUnit class rule.
         */
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
