package com.alnetor.ewaapp.games

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.games.choosegame.ChooseGameFragment
import com.alnetor.ewaapp.games.memento.MementoContainerActivity
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Games tab of a signed-up user lists memento, duel and wordcraft; memento opens its game,
 * and a duel with no games left opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseGameTest {

    @Test
    fun gamesAreListedAndLimitsApply() {
        val app = RuntimeEnvironment.getApplication()
        val component = EwaApp.appComponent
        signUp("gamer@example.com")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://games"), app, AppActivity::class.java)
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        settle()
        val games = fragments(activity.supportFragmentManager).first { it is ChooseGameFragment && it.isVisible }
        val list = games.requireView().findViewById<RecyclerView>(R.id.games_recycler_view)
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(0).findViewById<android.view.View>(R.id.play_button).performClick()
        settle(1000)
        assertEquals(MementoContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps within 500 ms are dropped
        // No duels left for a free user: the subscription screen opens instead. (The app's own
        // context: the DI graph outlives a test's application.)
        component.context.getSharedPreferences("RestrictionCounter", Context.MODE_PRIVATE).edit().putInt(GameType.DUEL.name, 0).commit()
        list.getChildAt(1).findViewById<android.view.View>(R.id.play_button).performClick()
        settle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
