package com.alnetor.ewaapp

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * README's start command: the server replacement, then EwaApp and the manifest's launcher activity under
 * Robolectric. Prints the texts the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun firstScreenShows() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val root = activity.window.decorView
        settle()
        val texts = texts(root)
        println("Screen: " + activity.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName })
        texts.forEach { println("  text: $it") }
        screenshot(root, File("target/screen.png"))
        assertTrue(root.isShown)
    }

    /** The server replacement, running while a test class runs, with the app pointed at it. */
    class Server : ExternalResource() {
        private lateinit var server: StubServer

        override fun before() {
            server = StubServer.start(0).pointApp()
        }

        override fun after() = server.stop()
    }

    companion object {
        @ClassRule @JvmField val server = Server()

        /** Lets the app's background work post its results to the main thread, a few seconds at most. */
        fun settle(millis: Long = 3000) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs [work] off the main thread while the main looper keeps going. */
        fun await(work: Completable) {
            val done = work.subscribeOn(Schedulers.io()).toSingleDefault(Unit).toFuture()
            while (!done.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            done.get()
        }

        /** A user [login] signs up on the server, learning English from Russian. */
        fun signUp(login: String, password: String = "secret") {
            val component = EwaApp.appComponent
            await(component.sessionController.signUpByLogin(login, password).ignoreElement()
                .andThen(component.userInteractor.changeUserLanguages("ru", "en")))
        }

        /** The fragments in [manager] and in their children. */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /**
         * Settles until [done] holds, [millis] at most: a slower machine takes longer to load a screen. A [step] moves
         * the main clock on by that much each round (delayed posts, timers and animations).
         */
        fun until(millis: Long = 20000, step: Long = 0, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) {
                if (step > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
                settle(200)
            }
            return done()
        }

        /**
         * A new user's draw for the chat onboarding's local experiment is random. This stores one outside its groups,
         * as the dev menu's override does, so the welcome page of the plain onboarding shows.
         */
        fun plainOnboarding() {
            EwaApp.appComponent.context.getSharedPreferences("local_experiments_prefs", Context.MODE_PRIVATE).edit()
                .putInt("android_onboarding_chat_211014", 50).commit()
        }

        /** Taps the bottom navigation's tab titled [title] once the main screen shows it. */
        fun openTab(activity: Activity, title: Int) {
            val tab = { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.menu?.children?.firstOrNull { it.title == activity.getString(title) } }
            assertTrue(until { tab() != null })
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab()!!.itemId
        }

        private val alarms get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))

        /** The reminder alarms of [type] (LocalNotificationReceiver's EXTRA_NOTIFICATION_TYPE) now set. */
        fun reminders(type: String) =
            alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("EXTRA_NOTIFICATION_TYPE") == type }

        /** Fires the [type] alarm; returns the intent of the notification it posts titled [title], which opens AppActivity. */
        fun fire(type: String, title: String): Intent {
            alarms.fireAlarm(reminders(type).first())
            val posted = { shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
                .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title } }
            assertTrue(title, until { posted() != null })
            return shadowOf(posted()!!.contentIntent).savedIntent.also { assertEquals(AppActivity::class.java.name, it.component?.className) }
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(view: View, file: File) {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
