package com.alnetor.ewaapp.shell

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.ewaapp.notifications.local.domain.sale.SaleNotificationData
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import java.net.URI
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J75: a due sale reminder is posted, and tapping it opens the app with the sale's deeplink.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaleReminderTest {

    @Test
    fun saleReminderOpensTheAppWithItsDeeplink() {
        val context = RuntimeEnvironment.getApplication()
        NotificationChannelFactory.createChannel(context)
        val deeplink = "ewa://subscriptions?plans=yearly"

        NotificationChannelFactory.showSaleNotification(
            context,
            SaleNotificationData(Date(), "Sale", "-50% today", URI(deeplink), "yearly", 50, 86_400_000L, "en", "action")
        )

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        assertEquals(deeplink, intent.dataString)
    }
}
