package com.alnetor.ewaapp.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.StartApp.Companion.settle
import com.alnetor.ewaapp.sales.presentation.SkipSalesDialogFragment
import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * J64 (with J24): a subscription link carrying a sale opens the sale screen with the sale's plan;
 * closing it asks whether to skip the sale.
 */
@RunWith(RobolectricTestRunner::class)
class SaleScreenTest {

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun saleLinkOpensTheSale() {
        val app = RuntimeEnvironment.getApplication()
        val component = EwaApp.appComponent
        val done = component.sessionController.signUpByLogin("sale@example.com", "secret").ignoreElement()
            .andThen(component.userInteractor.changeUserLanguages("ru", "en"))
            .subscribeOn(Schedulers.io()).toSingleDefault(Unit).toFuture()
        while (!done.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        done.get()

        val plans = Uri.encode("""{"ru":{"id":"sale-1","plan":"premium_year","validityDuration":3600,"discount":50}}""")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ewa://subscriptions?plansJson=$plans"), app, AppActivity::class.java)
        Robolectric.buildActivity(AppActivity::class.java, link).setup()
        settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SaleActivity::class.java.name, started.component?.className)

        val sale = Robolectric.buildActivity(SaleActivity::class.java, started).setup().get()
        settle()
        assertTrue(fragments(sale.supportFragmentManager).any { it is SaleFragment })
        assertTrue(component.saleInteractor.isSaleExists())
        sale.findViewById<android.view.View>(R.id.sale_close_button).performClick()
        settle(500)
        assertTrue(fragments(sale.supportFragmentManager).any { it is SkipSalesDialogFragment })
    }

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
