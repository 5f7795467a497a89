/*
 * Receives Firebase Cloud Messaging events. New tokens go to AppsFlyer for uninstall tracking, and
 * each data message from an authorized session becomes a system notification. onMessageReceived
 * drops unauthorized sessions, empty payloads and uninstall-tracking messages, redeems the
 * payload's eventId through RedeemNotificationControl, then passes the map to
 * showDeeplinkNotification. That method builds an AppActivity intent carrying the deep link and
 * its analytics, wraps it in a PendingIntent and hands it to buildAndShowNotification. Both
 * injected fields are filled in onCreate.
 */
package com.alnetor.ewaapp.notifications.remote.data

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.utils.AppsFlyer
import com.alnetor.ewaapp.notifications.analytics.NotificationTapedParams
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticParams
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import timber.log.Timber

class EwaFirebaseMessagingServices : FirebaseMessagingService() {

    @Inject
    lateinit var mRedeemNotificationControl: RedeemNotificationControl

    @Inject
    lateinit var mSessionController: SessionController

    override fun onCreate() {
        // Fills both lateinit fields; reading either before this throws
        // UninitializedPropertyAccessException.
        EwaApp.appComponent.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.i("Firebase onNewToken: $token")
        AppsFlyer.updateServerUninstallToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Unauthorized sessions get neither a redeem request nor a notification.
        if (!mSessionController.isAuthorized()) {
            Timber.d("Finish onMessageReceived - user is not authorized")
            return
        }
        Timber.d("onMessageReceived remote message: ${remoteMessage.data}")
        val data = remoteMessage.data
        if (data.isEmpty()) {
            Timber.i("Finish onMessageReceived - data is empty")
            return
        }
        try {
            // A value of "true" (any case, via toBoolean) marks an uninstall-tracking message,
            // which is dropped here; any other value or a missing key continues.
            val afDebug = data["af-uinstall-tracking"]
            if (afDebug != null && afDebug.toBoolean()) {
                Timber.i("Received uninstall push message")
                return
            }
        } catch (e: Throwable) {
        }
        Timber.i("Firebase push data: $data")
//        redeem discount for deeplink
        val eventId = data["eventId"]
        // Redeeming runs before the deep-link check, so a payload with eventId but no
        // handleDeepLink is still redeemed yet shows nothing.
        eventId?.let { mRedeemNotificationControl.redeemPush(it) }
//        show deeplink notification
        showDeeplinkNotification(data)
    }

    private fun showDeeplinkNotification(data: Map<String, String>) {
        val deepLink = data["handleDeepLink"]
        if (deepLink == null) {
            Timber.w("Skip handle firebase push because not found deeplink in it")
            return
        }
        val eventId = data["eventId"]
        val messageId = data["messageId"]
        val analyticParams = PushAnalyticParams(
            data["push_batch_id"],
            data["push_name"],
            data["push_source"]
        )
        val notificationTapedParams = NotificationTapedParams.createAsRemote(
            false,
            eventId,
            messageId,
            deepLink,
            analyticParams
        )
        val intent = Intent(applicationContext, AppActivity::class.java)
        intent.data = try {
            Uri.parse(deepLink)
        } catch (exception: Exception) {
            null
        }
        // The extra carries the deep link, ids and analytics even when intent.data is null.
        intent.putExtra("EXTRA_NOTIFICATION_TAPPED_PARAMS", notificationTapedParams)
        val pendingIntent = wrapWithPendingIntent(intent)
        buildAndShowNotification(data, pendingIntent)
    }

    private fun buildAndShowNotification(data: Map<String, String>, pendingIntent: PendingIntent) {
        val (title, message) = parseTitleAndMessage(data)
        // On Android O and later, sound, vibration and importance come from the "PUSH_CHANNEL"
        // channel, so only older versions set them on the builder.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, "PUSH_CHANNEL")
        } else {
            Notification.Builder(applicationContext)
                .setVibrate(longArrayOf(1000, 1000)) //starts vibration after 1s and vibrate for 1s.
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(Notification.PRIORITY_MAX)
        }
        builder
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_push_large))
            .setSmallIcon(R.drawable.ic_push_small)
            .setContentTitle(title)
            .setWhen(System.currentTimeMillis())
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))

        val notificationManager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
        // The fixed id makes each new push replace the previous one in the tray; with no
        // NotificationManager nothing is shown.
        notificationManager?.notify(PUSH_ID_DEEPLINK, builder.build())

    }

    private fun parseTitleAndMessage(data: Map<String, String>): Pair<String, String> {
        // Missing keys fall back to resources; a payload with only body gets the app name as its
        // title.
        val title = data["title"] ?: resources.getString(R.string.app_name)
        val message = data["body"] ?: resources.getString(R.string.text_start)
        return Pair(title, message)
    }

    private fun wrapWithPendingIntent(intent: Intent): PendingIntent {
        // The time-based request code keeps each PendingIntent distinct, because intents differing
        // only in extras would otherwise match an existing one and reuse its old extras.
        // FLAG_ONE_SHOT lets it fire once.
        return PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val PUSH_ID_DEEPLINK = 111
    }
}
