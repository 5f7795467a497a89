package com.alnetor.ewaapp.shell

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/**
 * A signed-up user's start: restoring purchases (billing answers unpaid), the daily
 * reminder's alarm, a day on.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged += message }
        }
    }

    @Before
    fun signUp() {
        Timber.plant(tree)
        StartApp.signUp("launch${System.nanoTime()}@example.com")
    }

    private lateinit var activity: AppActivity

    /** The main screen is up before the test ends: its fragments are not left to start in the next test's set-up. */
    @After
    fun uproot() {
        Timber.uproot(tree)
        assertTrue(mainScreenUp())
    }

    private fun mainScreenUp() = StartApp.until { StartApp.fragments(activity.supportFragmentManager).any { it is BottomNavigationFragment && it.isResumed } }

    @Test
    fun restoringPurchasesLeavesTheUserFree() {
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        assertTrue(StartApp.until { log("activatePurchaseIfExists") || log("OnSubscriptionError") })
        StartApp.until { log("OnSubscriptionError") || log("all purchases already was activated") }
        assertEquals(SubscriptionType.BLOCK, EwaApp.appComponent.preferencesManager.userSubscriptionType)
        assertEquals(SubscriptionType.BLOCK, EwaApp.appComponent.userInteractor.getUser().subscription)
    }

    @Test
    fun dailyReminderIsSetAtStart() {
        // a learner of Spanish: once the sign-up's caching is done, the dialogs are cached again as the next start does
        val exercises = EwaApp.appComponent.localNotificationExerciseInteractor
        assertTrue(StartApp.until { exercises.exercises.blockingGet().isNotEmpty() })
        StartApp.await(EwaApp.appComponent.userInteractor.changeUserLanguages("ru", "es"))
        exercises.cacheExercises()
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        assertTrue(StartApp.until { exercises.exercises.blockingGet().any { it.getId() == "e-es-2-4" } })
        // the first reminder comes a day after the start
        assertTrue(StartApp.until { StartApp.reminders("EXERCISE").singleOrNull()?.let { it.triggerAtTime - System.currentTimeMillis() > TimeUnit.HOURS.toMillis(23) } == true })
        // so does the next one, reckoned from an alarm delivered a minute late (as the receiver does) with no saved setting
        val first = StartApp.reminders("EXERCISE").single().triggerAtTime
        StartApp.await(exercises.calculateSchedule(Date(System.currentTimeMillis() - 60_000)))
        assertTrue(StartApp.until { StartApp.reminders("EXERCISE").singleOrNull()?.let { it.triggerAtTime < first && it.triggerAtTime - System.currentTimeMillis() > TimeUnit.HOURS.toMillis(23) } == true })
    }

    private fun log(part: String) = synchronized(logged) { logged.any { part in it } }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
