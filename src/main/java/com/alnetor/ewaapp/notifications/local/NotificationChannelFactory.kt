/*
 * Creates the app's notification channels and builds and posts the four kinds of local
 * notification. Each show method builds a tap Intent and wraps it in an immutable PendingIntent.
 * It then fills in the shared builder, which targets REMIND_TO_STUDY_CHANNEL_ID, and posts under a
 * fixed id per type. On Android O and above, createChannel has to run before any show call, or the
 * system drops notifications for a channel that does not exist.
 */
package com.alnetor.ewaapp.notifications.local

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.notifications.analytics.NotificationTapedParams
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise
import com.alnetor.ewaapp.notifications.local.domain.exercise.ExerciseItemConverter
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.notifications.local.domain.onboarding.OnboardingNotificationData
import com.alnetor.ewaapp.notifications.local.domain.regular.RegularNotificationData
import com.alnetor.ewaapp.notifications.local.domain.sale.SaleNotificationData
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity
import com.alnetor.ewaapp.splash.container.SplashFragment
import com.alnetor.ewaapp.testpackage.appactivity.AppActivity

object NotificationChannelFactory {

    const val REMIND_TO_STUDY_CHANNEL_ID = "REMIND_TO_STUDY_CHANNEL_ID"
    const val PUSH_CHANNEL = "PUSH_CHANNEL"

    /**
     * There is one notify id per type, so a new notification of a type replaces the one already
     * shown, while different types can appear side by side.
     */
    private const val EXERCISE_NOTIFICATION_ID = 1
    private const val ONBOARDING_NOTIFICATION_ID = 2
    private const val SALE_NOTIFICATION_ID = 3
    private const val REGULAR_NOTIFICATION_ID = 4

    @JvmStatic
    fun createChannel(application: Context) {
        // Channels exist only from API 26. Below that level the builder's channel id is ignored
        // and priority controls importance instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = application.getString(R.string.settings_push_dialogs_notification_channel_name)
            val remindToStudyChannel =
                NotificationChannel(REMIND_TO_STUDY_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            remindToStudyChannel.description =
                application.getString(R.string.settings_push_dialogs_notification_channel_description)

            // The builders in this object never post to this channel.
            val mainPushChannel = NotificationChannel(PUSH_CHANNEL, "Push notifications", NotificationManager.IMPORTANCE_DEFAULT)
            setupSound(remindToStudyChannel)
            setupSound(mainPushChannel)

            // If the manager is null, no channel is created and no error is raised. Creating a
            // channel again with an existing id changes only its name and description.
            val notificationManager = ContextCompat.getSystemService(application, NotificationManager::class.java)
            notificationManager?.run {
                createNotificationChannel(remindToStudyChannel)
                createNotificationChannel(mainPushChannel)
            }
        }
    }

    @JvmStatic
    fun showExerciseNotification(context: Context, exercise: Exercise) {
        // The converter gets an empty string when the title is null, but the notification's own
        // title still gets the possibly null value. first() requires at least one message, and the
        // exercise's notification id, or 0, becomes the request code.
        val exerciseItem = ExerciseItemConverter.convertToExerciseItem(exercise.getTitle() ?: "", exercise)
        val intent = DialogLessonActivity.newIntent(
            context,
            exerciseItem,
            NotificationTapedParams.createAsLocal(NotificationType.EXERCISE)
        )
        val notification = createDefaultNotificationBuilder(context)
            .setContentTitle(exercise.getTitle())
            .setContentText(exerciseItem.messages.first().answers?.question)
            .setContentIntent(
                createDefaultPendingIntent(context, exercise.getNotificationId() ?: 0, intent)
            )
            .build()

        // This uses the fixed id 1 whatever the exercise, so a later exercise notification
        // replaces an earlier one.
        showNotification(context, notification, EXERCISE_NOTIFICATION_ID)
    }

    @JvmStatic
    fun showOnboardingNotification(context: Context, data: OnboardingNotificationData) {
        val intent = SplashFragment.newIntent(
            context,
            NotificationTapedParams.createAsLocal(NotificationType.ONBOARDING)
        )
        // Onboarding and regular use different request codes for the same target, so with
        // FLAG_UPDATE_CURRENT each pending intent keeps its own extras.
        val notification = createDefaultNotificationBuilder(context)
            .setContentTitle(data.title)
            .setContentText(data.message)
            .setContentIntent(
                createDefaultPendingIntent(context, 0, intent)
            )
            .build()

        showNotification(context, notification, ONBOARDING_NOTIFICATION_ID)
    }

    @JvmStatic
    fun showRegularNotification(context: Context, data: RegularNotificationData) {
        val intent = SplashFragment.newIntent(
            context,
            NotificationTapedParams.createAsLocal(NotificationType.REGULAR)
        )
        val notification = createDefaultNotificationBuilder(context)
            .setContentTitle(data.title)
            .setContentText(data.message)
            .setContentIntent(
                createDefaultPendingIntent(context, REGULAR_NOTIFICATION_ID, intent)
            )
            .build()

        // The same value, 4, is used both as the PendingIntent request code and as the notify id.
        showNotification(context, notification, REGULAR_NOTIFICATION_ID)
    }

    /**
     * A tap opens the app with the sale's deeplink, which leads to the sale screen.
     */
    @JvmStatic
    fun showSaleNotification(context: Context, data: SaleNotificationData) {
        // The same string is used both as the Intent data and inside the tapped params. Because
        // Intent data takes part in PendingIntent matching, two sales with different deeplinks get
        // separate PendingIntents even though both use request code 3.
        val deeplink = data.deeplink.toString()
        val intent = Intent(context, AppActivity::class.java)
            .setData(Uri.parse(deeplink))
            .putExtra(
                AppActivity.EXTRA_NOTIFICATION_TAPPED_PARAMS,
                NotificationTapedParams.createAsLocal(NotificationType.SALE, deeplink)
            )
        val notification = createDefaultNotificationBuilder(context)
            .setContentTitle(data.title)
            .setContentText(data.message)
            .setContentIntent(
                createDefaultPendingIntent(context, SALE_NOTIFICATION_ID, intent)
            )
            .build()

        showNotification(context, notification, SALE_NOTIFICATION_ID)
    }

    /**
     * With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an equal
     * Intent (action, data and component, not extras) keeps its identity but gets the new extras.
     * FLAG_IMMUTABLE stops the receiver of the PendingIntent from filling in the Intent and is
     * required from API 31.
     */
    private fun createDefaultPendingIntent(context: Context, requestCode: Int, intent: Intent) : PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The large icon is decoded from resources again on every notification. Auto-cancel removes
     * the notification when it is tapped.
     */
    private fun createDefaultNotificationBuilder(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, REMIND_TO_STUDY_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_small)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_push_large))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

    /**
     * Posting again with the same notifyId replaces the notification shown under that id.
     */
    private fun showNotification(context: Context, notification: Notification, notifyId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notifyId, notification)
    }

    /**
     * This has to be applied before createNotificationChannel. Once a channel exists, the system
     * keeps its sound and vibration, and only the user can change them.
     */
    private fun setupSound(it: NotificationChannel) {
        it.enableVibration(true)
        it.setSound(
            Settings.System.DEFAULT_NOTIFICATION_URI,
            Notification.AUDIO_ATTRIBUTES_DEFAULT
        )
    }
}
