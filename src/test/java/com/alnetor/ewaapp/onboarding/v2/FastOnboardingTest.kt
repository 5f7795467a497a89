package com.alnetor.ewaapp.onboarding.v2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.LanguageToLearnFragment
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An install that stored the v2 ("fast") way to onboarding earlier (as the splash stores the way it picks) goes
 * through each of its pages, answering the first row of each list, up to the main screen; its answers are on the server.
 * Left once its language is chosen, it sets the reminder to finish it.
 */
@RunWith(RobolectricTestRunner::class)
class FastOnboardingTest {

    @Test
    fun storedFastWayRunsItsPagesToTheMainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ONBOARDING_VERSIONS_PREFS", Context.MODE_PRIVATE).edit()
            .putString("CURRENT_WAY_TO_ONBOARDING", "ONBOARDING_FAST").commit()
        var controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val pages = { StartApp.fragments(controller.get().supportFragmentManager) }
        // welcome, native language, the lists, the program, e-mail, the offer (closed), the recommendations' "see all"
        var step = 0
        var left: Boolean? = null
        while (pages().none { it is BottomNavigationFragment } && step++ < 20) {
            StartApp.settle(1500)
            if (controller.get().isFinishing) {   // a new native language restarts the activity in it
                val old = controller.pause()
                controller = Robolectric.buildActivity(AppActivity::class.java, shadowOf(old.get()).nextStartedActivity).setup()
                old.stop().destroy()
                continue
            }
            if (left == null && pages().any { it is LanguageToLearnFragment }) {   // left once its language is chosen
                left = controller.pause().stop().let { StartApp.until { StartApp.reminders("ONBOARDING").isNotEmpty() } }
                StartApp.fire("ONBOARDING", "Your course is almost ready")   // the seed's text for the chosen English opens the app
                controller.start().resume()
            }
            val root = controller.get().window.decorView
            root.findViewById<View>(R.id.close_subscription_image_view)?.takeIf { it.isShown }?.performClick()
            root.findViewById<View>(R.id.recommendation_footer)?.takeIf { it.isShown }?.performClick()
            pages().lastOrNull { it.parentFragment is FastOnboardingFragment && it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recycler)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            StartApp.settle(500)
            root.findViewById<View>(R.id.button_next)?.takeIf { it.isShown && it.isEnabled }?.performClick()
        }
        assertTrue("the reminder to finish the onboarding", left == true)
        assertTrue(pages().joinToString { it.javaClass.simpleName }, pages().any { it is BottomNavigationFragment })
        var user: User? = null
        StartApp.await(EwaApp.appComponent.userInteractor.loadUser().firstOrError().doOnSuccess { user = it }.ignoreElement())
        assertTrue(user.toString(), user!!.settings.languageLevel != SettingsLanguageLevel.UNKNOWN && user!!.params[User.ONBOARDING_LANG_LEVEL] != null)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
