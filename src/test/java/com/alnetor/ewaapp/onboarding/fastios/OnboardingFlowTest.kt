package com.alnetor.ewaapp.onboarding.fastios

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * J11/J12: a new user accepts the terms, picks a native language (the app restarts its activity in that
 * locale), picks a language to learn and reaches the questionnaire's level page.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<AppActivity>

    @Before fun start() { server = StubServer.start(0).pointApp() }
    @After fun stop() = server.stop()

    @Test
    fun termsThenLanguagesLeadToTheQuestionnaire() {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        StartApp.settle()
        next()                      // accept terms
        pick(0)                     // native language: the activity is recreated in it
        next()
        pick(1)                     // language to learn
        next()
        assertTrue(pages().joinToString { it.javaClass.simpleName }, pages().any { it is OnboardingListFragment })
    }

    private fun root(): View {
        val old = controller
        if (old.get().isFinishing) {
            controller = Robolectric.buildActivity(AppActivity::class.java, shadowOf(old.get()).nextStartedActivity).setup()
            old.pause().stop().destroy()
            StartApp.settle()
        }
        return controller.get().window.decorView
    }

    private fun next() {
        root().findViewById<View>(R.id.button_next).performClick()
        StartApp.settle(1500)
    }

    private fun pick(index: Int) {
        all(root()).filterIsInstance<RecyclerView>().first { it.isShown }
            .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        StartApp.settle(1000)
        root()
    }

    private fun pages(): List<Fragment> = tree(controller.get().supportFragmentManager)

    private fun tree(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + tree(it.childFragmentManager) }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
