package com.alnetor.ewaapp.shell

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.Trackers
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.workmanager.workers.LocalNotificationsWorker
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What runs without a screen: the process start, the boot receiver's recalculation of
 * the reminders and their alarms' notifications, the e-mail worker, a push message.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the boot test first: the remote config is set up at the process's first EwaApp start
class BackgroundJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun processStartSetsUpChannelsAndTheDatabase() {
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.toString(), channels.containsAll(listOf("PUSH_CHANNEL", "REMIND_TO_STUDY_CHANNEL_ID")))
        assertNotNull(Realm.getDefaultConfiguration())
    }

    @Test
    fun bootRecalculatesTheReminders() {
        signUp()
        // the app has started before: it was left on its main screen, and its settings are loaded
        EwaApp.appComponent.appStateManager.appState = AppState.MAIN
        assertTrue(StartApp.until { EwaApp.appComponent.remoteConfigUseCase.config().notificationRegularParams.isNotEmpty() })
        DeviceBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // the worker cancels its own work once the schedules are recalculated (a failed run would
        // wait 10 s for its retry)
        assertEquals(WorkInfo.State.CANCELLED, finish(LocalNotificationsWorker.NAME))
        // A free user gets the weekly and the sale reminders; each alarm posts the seed's text in the user's language
        assertTrue(StartApp.until { StartApp.reminders("REGULAR").isNotEmpty() && StartApp.reminders("SALE").isNotEmpty() })
        val weekly = StartApp.reminders("REGULAR").first().triggerAtTime
        StartApp.fire("REGULAR", "Время для урока")
        assertTrue(StartApp.fire("SALE", "Скидка 50% на год").dataString!!.startsWith("ewa://subscriptions?plansJson="))
        // shown, the weekly one moved on a week; a switch of the user's language sets it anew in that language
        StartApp.await(EwaApp.appComponent.userInteractor.changeUserLanguage("es"))
        assertTrue(StartApp.until { StartApp.reminders("REGULAR").firstOrNull()?.let { it.triggerAtTime < weekly + TimeUnit.DAYS.toMillis(1) } == true })
        StartApp.fire("REGULAR", "Hora de una lección")
    }

    @Test
    fun emailIsSentInTheBackground() {
        signUp()
        SendEmailDelegate(WorkManager.getInstance(app)).sendUserEmail("reader@example.com")

        assertEquals(WorkInfo.State.SUCCEEDED, finish("UNIQUE_WORK_NAME"))
    }

    @Test
    fun pushShowsItsLinkAndRedeemsTheOffer() {
        signUp()
        val service = Robolectric.buildService(EwaFirebaseMessagingServices::class.java).create().get()
        val data = mapOf("title" to "Sale", "body" to "-50%", "handleDeepLink" to "ewa://books", "eventId" to "spring-sale")

        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        assertEquals("ewa://books", intent.dataString)
    }

    private fun signUp() {
        val component = EwaApp.appComponent
        component.sessionController.signUpByLogin("jobs${System.nanoTime()}@example.com", "secret").ignoreElement()
            .andThen(component.userInteractor.changeUserLanguages("ru", "en"))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()

        /** Waits a few seconds for the unique work [name] to end; returns its last state. */
        fun finish(name: String): WorkInfo.State? {
            val app = RuntimeEnvironment.getApplication()
            var state: WorkInfo.State? = null
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && state?.isFinished != true) {
                // the device is online (a validated network), which the workers wait for
                Trackers.getInstance(app, WorkManagerImpl.getInstance(app).workTaskExecutor).networkStateTracker
                    .setState(NetworkState(true, true, false, true))
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                state = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().lastOrNull()?.state
            }
            return state
        }
    }
}
