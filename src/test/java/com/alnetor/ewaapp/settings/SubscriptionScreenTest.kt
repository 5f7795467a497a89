package com.alnetor.ewaapp.settings

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The subscription screen, opened as the settings open it, lists the plans the remote
 * config names with Google Play's prices and trial (the server replacement's plans seed); buying one,
 * Google Play's purchase flow ends unpaid: the screen stays, and the premium checks still see a free user.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    @Test
    fun paywallListsThePlansAndBillingAnswersUnpaid() {
        val component = EwaApp.appComponent
        signUp("paywall@example.com")

        val intent = SubscriptionActivity.newIntent(RuntimeEnvironment.getApplication(), "Settings")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val plans = { activity.findViewById<RecyclerView>(R.id.subscriptionsRecyclerView)?.adapter?.itemCount }
        assertTrue(StartApp.until { plans() == 3 })
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("59,99") })
        assertTrue(texts.contains(activity.resources.getQuantityString(R.plurals.subscriptions_try_days_of_free_trial, 7, 7)))

        // Buying the plan picked: the purchase isn't paid, so the screen stays with its plans and the user stays free.
        activity.findViewById<View>(R.id.button_accept_ios).performClick()
        settle()
        assertFalse(activity.isFinishing)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(3, plans())
        assertEquals(SubscriptionType.BLOCK, component.preferencesManager.userSubscriptionType)
        assertEquals(SubscriptionType.BLOCK, component.userInteractor.getUser().subscription)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
