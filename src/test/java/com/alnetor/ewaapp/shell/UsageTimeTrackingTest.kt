/*
 * Two usage time tests. The first registers EwaActivityLifecycleCallbacks with a
 * UsageTimeController that records its calls, runs a plain Activity through setup and pause, and
 * expects one start and one stop, each tagged with the activity's class name. The second stores
 * 60,000 in localUsageTime, points a Retrofit ApiService at a local port with no server, runs
 * UsageTimeControllerImpl.forceSync, and expects the stored time to be unchanged after the send
 * fails.
 */
package com.alnetor.ewaapp.shell

import android.app.Activity
import android.app.Application
import com.alnetor.ewaapp.data.network.ApiClient
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.usagetime.UsageTimeControllerImpl
import com.alnetor.ewaapp.utils.lifecycle.callbacks.EwaActivityLifecycleCallbacks
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

/**
 * Usage time is counted while an activity of the app is on screen, and time that could not be
 * sent is kept for the next sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageTimeTrackingTest {

    @Test
    fun usageTimeIsCountedWhileAnActivityIsResumed() {
        val calls = mutableListOf<String>()
        // Only records calls: forceSync completes at once and clear does nothing, so the test sees
        // just what the lifecycle callbacks call.
        val controller = object : UsageTimeController {
            override fun startCalculating(actionTag: String) { calls += "start $actionTag" }
            override fun stopCalculating(actionTag: String) { calls += "stop $actionTag" }
            override fun forceSync(): Completable = Completable.complete()
            override fun clear() = Unit
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(EwaActivityLifecycleCallbacks(controller))

        // setup takes the activity through create, start and resume, and pause then brings it to
        // onPause, so one start and one stop are expected.
        Robolectric.buildActivity(Activity::class.java).setup().pause()

        assertEquals(listOf("start android.app.Activity", "stop android.app.Activity"), calls)
    }

    @Test
    fun timeThatCouldNotBeSentIsKept() {
        val preferences = PreferencesManager(RuntimeEnvironment.getApplication()).apply { localUsageTime = 60_000 }
        // No server listens on this port, as when the device is offline.
        val port = ServerSocket(0).use { it.localPort }
        // The RxJava2 and Gson factories are added so the ApiService methods can be created with
        // their return and body types.
        val api = Retrofit.Builder().baseUrl("http://localhost:$port/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)

        // onErrorComplete turns the connection error into completion, so blockingAwait returns and
        // the assertion runs.
        UsageTimeControllerImpl(preferences, ApiClient(api)).forceSync().onErrorComplete().blockingAwait()

        // The same 60,000 ms as before shows that the failed sync left the stored time in place.
        assertEquals(60_000L, preferences.localUsageTime)
    }
}
