package com.alnetor.ewaapp.shell

import android.util.Log
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.experiments.analytics.ExperimentAnalyticsEvent
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.langtoolbar.analytics.ProfileSwitcherAnalyticsEvent
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * An event goes out with the parameters of the app's providers; while the app is in the
 * foreground these carry the analytics session; an event goes to App Center only with a name.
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

        AppCenter.setLogLevel(Log.ERROR)
        EwaApp.appComponent.eventsLogger.trackEvent(ExperimentAnalyticsEvent("onboarding", null, "e-1", true, null, null))
        Analytics.isEnabled().get() // App Center has handled what was sent before
        assertTrue(ShadowLog.getLogsForTag("AppCenterAnalytics").none { "name cannot be null" in it.msg })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
