/*
 * Runs against StartApp.Server, using LibraryTest's open, click and settle helpers. The reader
 * intent that was started is replayed into a real BookReaderActivity, and the service intent it
 * records is run through Robolectric's service controller. Each notification action is then
 * replayed into the media session to check the playback state that follows.
 */
package com.alnetor.ewaapp.audiobook

import android.app.NotificationManager
import android.content.Intent
import android.media.session.MediaSession
import android.support.v4.media.session.PlaybackStateCompat
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity
import com.alnetor.library.LibraryTest.Companion.click
import com.alnetor.library.LibraryTest.Companion.open
import com.alnetor.library.LibraryTest.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Listen on a book's preview opens the reader, which starts the audiobook; the player
 * service then runs in the foreground with the book's media notification and a playing media
 * session.
 */
@RunWith(RobolectricTestRunner::class)
class ListenAudiobookTest {

    @Test
    fun listenStartsThePlayerService() {
        val app = open("ewa://books/b-en-1")
        click(app, "Listen")
        val reader = shadowOf(app).nextStartedActivity
        assertTrue(reader.getBooleanExtra("extra_need_start_audio", false))
        // Robolectric only records started activities, so the captured intent is used to build the
        // reader; its start-audio extra is what makes the reader start the service.
        Robolectric.buildActivity(BookReaderActivity::class.java, reader).setup()
        settle(5000)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AudiobookPlayerService::class.java.name, started.component?.className)
        // Started services are also only recorded. Building the service from the recorded intent
        // and calling startCommand with start id 1 runs its own start path.
        val control = Robolectric.buildService(AudiobookPlayerService::class.java, started).create().startCommand(0, 1)
        val service = control.get()
        settle()
        // android.mediaSession is the extra under which a media-style notification carries the
        // session token, so the foreground notification must be bound to the session.
        assertNotNull(shadowOf(service).lastForegroundNotification.extras.get("android.mediaSession"))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.controller.playbackState.state)
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("The Little Garden"), notifications.map { it.extras.getCharSequence("android.title")?.toString() })

        // The notification's Pause, Play and Stop: MediaButtonReceiver starts the service with the key, which it
        // dispatches; Robolectric's session drops that, so the key is handed to the session as the system would.
        fun press(action: String, state: Int) {
            val n = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
            n.actions.single { it.title == action }.actionIntent.send()
            settle()
            val key = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            // Delivers the media button intent to the running service as a second start, with
            // start id 2.
            control.withIntent(key).startCommand(0, 2)
            // Reflection reads the platform MediaSession's private mCbStub. Calling its
            // onMediaButtonFromController with the app's package and zero pid and uid plays the
            // system's part.
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(service.mediaSession.mediaSession)
            stub.javaClass.getMethod("onMediaButtonFromController", String::class.java, Int::class.java, Int::class.java, Intent::class.java)
                .invoke(stub, service.packageName, 0, 0, key)
            settle()
            // For Stop the service is destroyed before the state is read, so the assertion sees
            // the session as the teardown leaves it.
            if (state == PlaybackStateCompat.STATE_STOPPED) control.destroy()
            assertEquals(action, state, service.mediaSession.controller.playbackState.state)
        }
        press("Pause", PlaybackStateCompat.STATE_PAUSED)
        press("Play", PlaybackStateCompat.STATE_PLAYING)
        press("Stop", PlaybackStateCompat.STATE_STOPPED)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
