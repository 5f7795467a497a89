package com.alnetor.ewaapp.presentation.resulting

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsActivity
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.ui.AdDialogueOfChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A free user's results of the free lesson l-en-4 (second in its course), whose next lesson
 * l-en-5 is premium: "learn more" offers an ad or the subscription, and the subscription is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class LessonResultsPaywallTest {

    @Test
    fun premiumNextLessonLeadsAFreeUserToThePaywall() {
        signUp("paywall@example.com")
        // The course screen has loaded the course with its lessons (the results read them from there).
        await(EwaApp.appComponent.commonCoursesRepository.getCourseById("c-en-travel").filter { it.children!!.isNotEmpty() }.firstOrError().ignoreElement())
        val results = Robolectric.buildActivity(LessonResultsActivity::class.java,
            LessonResultsActivity.newIntent(RuntimeEnvironment.getApplication(), 2, "l-en-4", "c-en-travel")).setup().get()
        assertTrue(StartApp.until(step = 200) { results.findViewById<TextView>(R.id.lesson_position_text_view).text.toString() == "2" })

        results.findViewById<View>(R.id.learn_more_layout).performClick()
        val choice = { results.supportFragmentManager.findFragmentByTag(AdDialogueOfChoice.TAG) as AdDialogueOfChoice? }
        assertTrue(StartApp.until(step = 200) { choice()?.dialog?.isShowing == true })
        (choice()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StartApp.until(step = 200) { shadowOf(results).peekNextStartedActivity() != null }
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(results).nextStartedActivity.component?.className)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
