/*
 * Sets the stub BillingClient's checkout to answer with a paid purchase, then signs up, opens
 * SubscriptionActivity and buys the picked plan. It checks the activation dialog and the local
 * user. It also checks the stub Google Play's purchase record and, after reloading the user from
 * the server, the stored subscription type.
 */
package com.alnetor.ewaapp.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.await
import com.alnetor.ewaapp.StartApp.Companion.signUp
import com.alnetor.ewaapp.StartApp.Companion.texts
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.GooglePlay

/**
 * With Google Play's checkout paying (set by this test alone), a plan bought on the subscription screen goes to
 * the server's POST subscription/android, which has Google Play acknowledge the purchase; the screen says the
 * subscription is active and the user is premium, on the server as well.
 */
@RunWith(RobolectricTestRunner::class)
class PaidPurchaseTest {

    @Test
    fun paidPurchaseIsActivated() {
        // The lambda returns the purchase JSON for the requested sku and account, with
        // purchaseState 1 being the billing library's PURCHASED; a sku s gives the token
        // "token-s".
        BillingClient.checkout = BillingClient.Checkout { sku, account ->
            """{"productId":"$sku","purchaseToken":"token-$sku","purchaseState":1,"obfuscatedAccountId":"$account"}"""
        }
        val component = EwaApp.appComponent
        signUp("paid@example.com")

        val intent = SubscriptionActivity.newIntent(RuntimeEnvironment.getApplication(), "Settings")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        // The three plans must be bound before the buy button is tapped.
        assertTrue(StartApp.until { activity.findViewById<RecyclerView>(R.id.subscriptionsRecyclerView)?.adapter?.itemCount == 3 })
        activity.findViewById<View>(R.id.button_accept_ios).performClick()

        assertTrue(StartApp.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.subscribe_activated)))
        assertEquals(SubscriptionType.PREMIUM, component.userInteractor.getUser().subscription)
        // single() needs exactly one subscription purchase at the stub; it is parsed with an empty
        // signature and must be acknowledged.
        assertTrue(Purchase(GooglePlay.purchases(BillingClient.SkuType.SUBS).single(), "").isAcknowledged)
        // Reloading the user from the server makes the stored type reflect the server's view, not
        // just the local update.
        await(component.userInteractor.loadUser().firstOrError().ignoreElement())
        assertEquals(SubscriptionType.PREMIUM, component.preferencesManager.userSubscriptionType)
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
