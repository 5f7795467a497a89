package com.alnetor.ewaapp.onboarding.chat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A new user drawn into the chat-onboarding experiment (its group set as the dev menu's override
 * stores it) gets the blue welcome, then the bot's chat, answering each question as it comes and skipping
 * the e-mail and closing the subscription offer; the space screen restarts the activity, whose sync screen
 * leads to the main screen (its course titles are precomputed text: native graphics).
 * On the way: the sync registers the device-bound account, and the user the app loads is that account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatOnboardingTest {

    @Test
    fun experimentGroupGetsTheChatOnboarding() {
        RuntimeEnvironment.getApplication().getSharedPreferences("local_experiments_prefs", Context.MODE_PRIVATE).edit()
            .putInt("android_onboarding_chat_211014", 20).putInt("android_onboarding_start_like_splash_210806", 50).commit()
        val first = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = first.get()
        val root = activity.window.decorView
        assertTrue(until { fragments(activity.supportFragmentManager).any { it is ChatOnboardingContainerFragment } && root.findViewById<View>(R.id.button_next) != null })
        root.findViewById<View>(R.id.button_next)!!.performClick()
        assertTrue(until { fragments(activity.supportFragmentManager).any { it is ChatOnboardingFragment } })
        val seen = mutableSetOf<String>()
        var restart: Intent? = null
        var step = 0
        while (restart == null && step++ < 30) {
            val list = root.findViewById<RecyclerView>(R.id.chat_recycler)
            list?.scrollToPosition(list.adapter!!.itemCount - 1)   // as the user scrolls down to the bot's latest question
            StartApp.settle(700)
            seen += texts(root)
            restart = shadowOf(activity).nextStartedActivity
            val menu = root.findViewById<MaterialToolbar>(R.id.toolbar)?.menu
            if (menu?.findItem(R.id.close_item)?.isVisible == true) {
                menu.performIdentifierAction(R.id.close_item, 0)   // the subscription offer: billing answers unpaid
                continue
            }
            // the bot's latest item, once on screen: an answer of its question (not one given before) or the e-mail's skip
            val last = list?.getChildAt(list.childCount - 1)?.takeIf { list.getChildAdapterPosition(it) == list.adapter!!.itemCount - 1 }
            (last?.findViewById(R.id.skip_button) ?: last?.findViewById<View>(R.id.answer_text))?.performClick()
        }
        assertTrue(seen.toString(), "Hi, I'm Ewa, what's your native language?" in seen)
        assertTrue(seen.toString(), restart?.component?.className == AppActivity::class.java.name)
        // as Android orders it: the old activity pauses before the new one resumes
        first.pause()
        val second = Robolectric.buildActivity(AppActivity::class.java, restart).setup().get()
        first.stop().destroy()
        assertTrue(until { fragments(second.supportFragmentManager).any { it is BottomNavigationFragment } })
        assertEquals("anonymous", EwaApp.appComponent.userInteractor.getUser().role)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
