package com.alnetor.ewaapp.shell

import android.app.Activity
import android.app.Application
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.lifecycle.callbacks.EwaActivityLifecycleCallbacks
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Usage time is counted while an activity of the app is on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageTimeTrackingTest {

    @Test
    fun usageTimeIsCountedWhileAnActivityIsResumed() {
        val calls = mutableListOf<String>()
        val controller = object : UsageTimeController {
            override fun startCalculating(actionTag: String) { calls += "start $actionTag" }
            override fun stopCalculating(actionTag: String) { calls += "stop $actionTag" }
            override fun forceSync(): Completable = Completable.complete()
            override fun clear() = Unit
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(EwaActivityLifecycleCallbacks(controller))

        Robolectric.buildActivity(Activity::class.java).setup().pause()

        assertEquals(listOf("start android.app.Activity", "stop android.app.Activity"), calls)
    }
}
