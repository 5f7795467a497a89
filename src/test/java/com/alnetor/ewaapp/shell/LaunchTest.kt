package com.alnetor.ewaapp.shell

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * J2: a new user starting the app goes from the splash to the onboarding, whose first page shows
 * the terms.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun newUserReachesTheOnboarding() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        StartApp.settle()

        val shown = fragments(activity.supportFragmentManager).map { it.javaClass.name }
        assertTrue(shown.toString(), shown.any { ".onboarding." in it })
        assertTrue(StartApp.texts(activity.window.decorView).contains(activity.getString(R.string.onboarding_sign_in_terms_and_privacy)))
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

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
