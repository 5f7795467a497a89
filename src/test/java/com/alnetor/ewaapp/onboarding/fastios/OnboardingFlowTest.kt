package com.alnetor.ewaapp.onboarding.fastios

import android.content.Context
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivity
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment
import com.alnetor.ewaapp.shell.BackgroundJobsTest
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A new user accepts the terms, picks a native language (the app restarts its activity in that
 * locale), picks a language to learn and reaches the questionnaire; answering it, the user sees its
 * subscription offer and, not paying, lands on the main screen.
 * On the way: a malformed e-mail keeps Next disabled; a valid one goes on and is sent in the background.
 * Closing the offer shows the recommended lessons; the user taps one and the lesson opens.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private lateinit var controller: ActivityController<AppActivity>

    @Before fun plainFlow() {
        // Draws outside both onboarding experiments' groups (as the dev menu's override stores them): the plain flow.
        RuntimeEnvironment.getApplication().getSharedPreferences("local_experiments_prefs", Context.MODE_PRIVATE).edit()
            .putInt("android_onboarding_chat_211014", 50).putInt("android_onboarding_start_like_splash_210806", 50).commit()
    }

    @Test
    fun questionnaireEndsOnItsSubscriptionPageThenTheMainScreen() {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        StartApp.settle()
        next()                      // accept terms
        pick(1)                     // a native language other than the app's: the activity is recreated in it
        next()
        pick(1)                     // language to learn
        next()
        assertTrue(pages().joinToString { it.javaClass.simpleName }, pages().any { it is OnboardingListFragment })
        // level, age, motivation, way to learn, program, e-mail, loading: first answers, up to the offer
        var page = 0
        while (pages().none { it is SubscriptionFragment } && page++ < 12) {
            pages().firstOrNull { it is OnboardingLeaveEmailFragment && it.isResumed }?.let { email ->
                val input = email.requireView().findViewById<EditText>(R.id.input_email)
                input.setText("user@")
                assertTrue(StartApp.until { !root().findViewById<View>(R.id.button_next).isEnabled })
                input.setText("user@example.com")
            }
            list()
                ?.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            StartApp.settle(500)
            root().findViewById<View>(R.id.button_next).takeIf { it.isShown && it.isEnabled }?.performClick()
            StartApp.settle(1500)
        }
        assertTrue(pages().joinToString { it.javaClass.simpleName }, pages().any { it is SubscriptionFragment })
        assertEquals(WorkInfo.State.SUCCEEDED, BackgroundJobsTest.finish("UNIQUE_WORK_NAME"))
        // the offer lists the plans the remote config names for onboarding, and its button offers their trial
        assertTrue(StartApp.until { root().findViewById<RecyclerView>(R.id.subscriptionsRecyclerView)?.adapter?.itemCount == 3 })
        assertTrue(root().findViewById<View>(R.id.button_next).isEnabled)
        // billing answers unpaid: the user closes the offer and lands on the main screen
        root().findViewById<View>(R.id.close_subscription_image_view).performClick()
        // The seed turns the recommendations on; the user taps the first recommended lesson and it opens
        var lesson: View? = null
        assertTrue(pages().joinToString { it.javaClass.simpleName }, StartApp.until { lesson = root().findViewById(R.id.lesson1); lesson?.isShown == true })
        assertEquals("a page of the seed's books beside the lessons", 2, root().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter?.itemCount)
        lesson!!.performClick()
        assertTrue(pages().joinToString { it.javaClass.simpleName }, StartApp.until {
            root()
            while (shadowOf(controller.get()).peekNextStartedActivity()?.component?.className.let { it != null && it != LessonActivity::class.java.name })
                shadowOf(controller.get()).nextStartedActivity
            shadowOf(controller.get()).peekNextStartedActivity()?.getStringExtra("lesson_id")?.startsWith("l-") == true
        })
    }

    private fun root(): View {
        val old = controller
        if (old.get().isFinishing) {
            // as Android orders it: the old activity pauses before the new one resumes
            old.pause()
            controller = Robolectric.buildActivity(AppActivity::class.java, shadowOf(old.get()).nextStartedActivity).setup()
            old.stop().destroy()
            StartApp.settle()
        }
        return controller.get().window.decorView
    }

    private fun next() {
        root().findViewById<View>(R.id.button_next).performClick()
        StartApp.settle(1500)
    }

    /** Taps row [index] of the page's list once it shows (the list may still be loading). */
    private fun pick(index: Int) {
        var row: View? = null
        StartApp.until { row = list()?.findViewHolderForAdapterPosition(index)?.itemView; row != null }
        assertTrue(StartApp.texts(root()).toString(), row != null)
        row!!.performClick()
        StartApp.settle(1000)
        root()
    }

    /** The list of the page on show (a page being replaced may still be on screen). */
    private fun list(): RecyclerView? {
        root()
        val page = pages().lastOrNull { it.parentFragment?.javaClass?.simpleName == "FastIosOnboardingFragment" && it.isResumed } ?: return null
        return all(page.requireView()).filterIsInstance<RecyclerView>().firstOrNull { it.isShown }
    }

    private fun pages(): List<Fragment> = tree(controller.get().supportFragmentManager)

    private fun tree(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + tree(it.childFragmentManager) }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
