package com.alnetor.ewaapp.onboarding.chat

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.StartApp.Companion.until
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingContainerFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J13: a new user drawn into the chat-onboarding experiment (its group set as the dev menu's override
 * stores it) gets the blue welcome, then the bot's chat, answering each question as it comes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatOnboardingTest {

    @Test
    fun experimentGroupGetsTheChatOnboarding() {
        RuntimeEnvironment.getApplication().getSharedPreferences("local_experiments_prefs", Context.MODE_PRIVATE).edit()
            .putInt("android_onboarding_chat_211014", 20).putInt("android_onboarding_start_like_splash_210806", 50).commit()
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertTrue(until { fragments(activity.supportFragmentManager).any { it is ChatOnboardingContainerFragment } && root.findViewById<View>(R.id.button_next) != null })
        root.findViewById<View>(R.id.button_next).performClick()
        assertTrue(until { fragments(activity.supportFragmentManager).any { it is ChatOnboardingFragment } })
        val seen = mutableSetOf<String>()
        repeat(12) {
            StartApp.settle(1500)
            seen += texts(root)
            val list = root.findViewById<RecyclerView>(R.id.chat_recycler) ?: return@repeat
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            val answer = rows.mapNotNull { it.findViewById<View>(R.id.answer_text) }.lastOrNull { it.isShown }
            val skip = rows.mapNotNull { it.findViewById<View>(R.id.skip_button) }.lastOrNull { it.isShown }
            (skip ?: answer)?.performClick()
        }
        assertTrue(seen.toString(), "Hi, I'm Ewa, what's your native language?" in seen)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
