package com.alnetor.ewaapp.shell

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnetor.ewaapp.EwaApp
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import stubserver.StubServer

/**
 * J2: a new user starting the app goes from the splash to the onboarding, whose first page shows
 * the terms. J4: a signed-in user opening an ewa:// link gets the link's tab.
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

    @Test
    fun deeplinkOpensItsTab() {
        val component = EwaApp.appComponent
        await(component.sessionController.signUpByLogin("returning@example.com", "secret").ignoreElement()
            .andThen(component.userInteractor.changeUserLanguages("ru", "en")))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://settings"), RuntimeEnvironment.getApplication(), AppActivity::class.java)

        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        StartApp.settle()

        val shown = fragments(activity.supportFragmentManager).filter { it.isVisible }.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), "MainSettingsFragment" in shown)
    }

    /** Runs [work] off the main thread while the main looper keeps going. */
    private fun await(work: Completable) {
        val done = work.subscribeOn(Schedulers.io()).toSingleDefault(Unit).toFuture()
        while (!done.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        done.get()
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
