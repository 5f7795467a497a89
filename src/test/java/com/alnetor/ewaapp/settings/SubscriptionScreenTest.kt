package com.alnetor.ewaapp.settings

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J63 (with J62): the subscription screen, opened as the settings open it, asks billing for its
 * plans; billing can't take payments here, the screen shows that, and the premium checks still
 * see a free user.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    @Test
    fun billingAnswersUnpaid() {
        val component = EwaApp.appComponent
        signUp("paywall@example.com")

        val intent = SubscriptionActivity.newIntent(RuntimeEnvironment.getApplication(), "Settings")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        assertTrue(StartApp.until { fragments(activity.supportFragmentManager).any { it is ThreeTrialsSubscriptionsFragment } })

        // Billing answers that it can't take payments: the screen says so and the user stays free.
        val error = ShadowDialog.getLatestDialog()
        assertTrue(texts(error.window!!.decorView).contains(activity.getString(R.string.subscription_services_unavailable_title)))
        assertEquals(SubscriptionType.BLOCK, component.preferencesManager.userSubscriptionType)
        assertEquals(SubscriptionType.BLOCK, component.userInteractor.getUser().subscription)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
