package com.alnetor.ewaapp.settings

import com.alnetor.ewaapp.StartApp
import com.alnetor.ewaapp.StartApp.Companion.fragments
import com.alnetor.ewaapp.StartApp.Companion.signUp
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.sales.presentation.SkipSalesDialogFragment
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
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
 * A subscription link carrying a sale opens the sale screen with the sale's plan, its
 * discount and its old and new price; closing it asks whether to skip the sale.
 */
@RunWith(RobolectricTestRunner::class)
class SaleScreenTest {

    @Test
    fun saleLinkOpensTheSale() {
        val app = RuntimeEnvironment.getApplication()
        val component = EwaApp.appComponent
        signUp("sale@example.com")

        // The JSON is URL-encoded so its braces and quotes survive as one query-parameter value.
        val plans = Uri.encode("""{"ru":{"id":"sale-1","plan":"premium_year","validityDuration":3600,"discount":50}}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://subscriptions?plansJson=$plans"), app, AppActivity::class.java)
        Robolectric.buildActivity(AppActivity::class.java, link).setup()
        settle()
        // settle lets AppActivity handle the link before the activity it started is read.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SaleActivity::class.java.name, started.component?.className)

        // Built from the started intent, so it carries what AppActivity put into it.
        val sale = Robolectric.buildActivity(SaleActivity::class.java, started).setup().get()
        assertTrue(StartApp.until { fragments(sale.supportFragmentManager).any { it is SaleFragment } })
        assertTrue(component.saleInteractor.isSaleExists())
        // the sale's plan at Google Play's price (the plans seed), and its price before the sale's 50 % off
        assertTrue(StartApp.until { sale.findViewById<TextView>(R.id.sale_price_text).text.contains("59,99") })
        // 50 % off makes the old price twice the new one: 59,99 × 2 = 119,98.
        assertTrue(sale.findViewById<TextView>(R.id.sale_old_price_text).text.contains("119,98"))
        sale.findViewById<android.view.View>(R.id.sale_close_button).performClick()
        settle(500)
        // The skip question is a fragment inside SaleActivity, not a separate activity.
        assertTrue(fragments(sale.supportFragmentManager).any { it is SkipSalesDialogFragment })
    }

    companion object {
        @ClassRule @JvmField val server = StartApp.Server()
    }
}
