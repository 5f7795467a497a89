package com.alnetor.ewaapp.shell

import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.langtoolbar.analytics.ProfileSwitcherAnalyticsEvent
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * J79: an event goes out with the parameters of the app's providers; J5: while the app is in the
 * foreground these carry the analytics session.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {

    @Test
    fun eventsCarryTheForegroundSession() {
        Robolectric.buildActivity(AppActivity::class.java).setup()
        StartApp.settle(1000)
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)

        EwaApp.appComponent.eventsLogger.trackEvent(ProfileSwitcherAnalyticsEvent.Visited)
        Timber.uproot(tree)

        val event = logged.first { it.startsWith("Event ") }
        assertTrue(event, "session_start" in event)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
