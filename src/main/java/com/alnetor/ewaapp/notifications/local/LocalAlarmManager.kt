/*
 * Turns the interactor's per-type notification states into exact alarms that broadcast to
 * LocalNotificationReceiver, with one alarm slot per NotificationType. startAlarm resets its
 * state, cancels every type, and subscribes. Each emitted map is cut down to the entries that
 * changed since the last emission, scheduling events are logged, and then on the main thread
 * enabled entries get an alarm and disabled ones are cancelled. A fixed request code per type
 * means a new PendingIntent replaces the old one for that type.
 */
package com.alnetor.ewaapp.notifications.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.alnetor.ewaapp.notifications.analytics.NotificationScheduled
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.utils.extensions.toAnalyticType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import timber.log.Timber

class LocalAlarmManager(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val interactor: LocalNotificationInteractor,
    private val eventsLogger: EventsLogger
) {

    /**
     * Holds the live subscription, so that calling startAlarm again disposes it before subscribing
     * anew.
     */
    private var notificationMonitoringDisposable: Disposable? = null
    /**
     * Last state seen for each type. The stream uses it to drop unchanged entries, and cancelAlarm
     * reads it to tell whether any type is still enabled.
     */
    private val currentNotifications = mutableMapOf<NotificationType, NotificationModel>()

    fun startAlarm() {
        // Clearing before cancelAllAlarms means every cancelAlarm sees an empty map, so the boot
        // receiver is disabled. The new subscription then treats every emitted type as changed.
        notificationMonitoringDisposable?.dispose()
        currentNotifications.clear()
        cancelAllAlarms()
        // Example: the map holds EXERCISE enabled at date d, and the stream emits EXERCISE at d
        // plus SALE disabled. Only SALE passes, because its value differs by equals, and it is
        // stored. An emission equal to the stored state yields an empty map, which the filter
        // drops.
        notificationMonitoringDisposable = interactor.allTypeNotification
            .distinctUntilChanged()
            .map { nextNotifications ->
                nextNotifications.filter { currentNotification ->
                    currentNotifications[currentNotification.key] != currentNotification.value
                }.also { currentNotifications.putAll(it) }
            }
            .filter { nextNotifications -> nextNotifications.isNotEmpty() }
            .doOnNext { nextNotifications ->
                nextNotifications.values
                    .filterIsInstance<NotificationModel.EnableNotificationModel>()
                    .map { NotificationScheduled(it.type.toAnalyticType(), it.id) }
                    .forEach { eventsLogger.trackEvent(it) }
            }
            .onErrorReturn { error ->
                Timber.tag("notification").e(error)
                // After an error this empty map reaches the subscriber, which does nothing with
                // it, and the stream then completes. No later changes are scheduled until
                // startAlarm runs again.
                emptyMap()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { allNotification ->
                allNotification.forEach { entry ->
                    when (val notification = entry.value) {
                        is NotificationModel.EnableNotificationModel -> startExactAlarm(notification)
                        is NotificationModel.DisableNotificationModel -> cancelAlarm(entry.key)
                    }
                }
            }

    }

    /**
     * Uses the moment of the call as the reference time passed to the interactor.
     */
    fun calculateSchedules(): Completable = interactor.calculateSchedules(Date())

    private fun getEnableNotificationIntent(notification: NotificationModel.EnableNotificationModel): PendingIntent {
        val bundle = if (notification is NotificationModel.EnableNotificationModel) {
            Bundle().apply {
                // The type travels by enum name and the date as epoch milliseconds.
                putString("EXTRA_NOTIFICATION_TYPE", notification.type.name)
                putLong("EXTRA_NOTIFICATION_DATE", notification.date.time)
            }
        } else null

        val applicationContext = context.applicationContext
        val requestId = getRequestCode(notification.type)
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        bundle?.let {
            intent.putExtras(it)
        }
        // FLAG_CANCEL_CURRENT discards any existing PendingIntent with the same request code and
        // matching intent, so extras from an earlier schedule of this type are replaced.
        return PendingIntent.getBroadcast(
            applicationContext, requestId, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The intent matches the enabled one for this type (same receiver class and request code), and
     * extras take no part in intent matching, so AlarmManager.cancel finds the scheduled alarm.
     */
    private fun getDisableNotificationIntent(notificationType: NotificationType): PendingIntent {
        val applicationContext = context.applicationContext
        val requestId = getRequestCode(notificationType)
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        return PendingIntent.getBroadcast(
            applicationContext,
            requestId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun cancelAlarm(notificationType: NotificationType) {
        // A cancel turns the boot receiver off when no type is enabled. It is turned on again only
        // by a successful startExactAlarm.
        if (currentNotifications.values.none { it is NotificationModel.EnableNotificationModel }) {
            DeviceBootReceiver.disable()
        }
        // Removes the alarm, then invalidates the PendingIntent itself.
        getDisableNotificationIntent(notificationType).also {
            alarmManager.cancel(it)
            it.cancel()
        }
        Timber.tag("notification").d("Local notification $notificationType was canceled")
    }

    private fun cancelAllAlarms() {
        // Cancels every type whether or not it was scheduled. Cancelling an alarm that is not set
        // has no effect.
        NotificationType.values().forEach { cancelAlarm(it) }
    }

    private fun startExactAlarm(notification: NotificationModel.EnableNotificationModel) {
        getEnableNotificationIntent(notification).also {
            try {
                // From API 23, setExactAndAllowWhileIdle also fires while the device is idle.
                // Older versions use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notification.date.time,
                        it
                    )
                } else {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        notification.date.time,
                        it
                    )
                }
                // Reached only if scheduling did not throw, for example with a SecurityException
                // when exact alarms are not permitted. The boot receiver is enabled only after an
                // alarm is actually set.
                DeviceBootReceiver.enable()
                logNextNotification(notification)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun logNextNotification(notification: NotificationModel.EnableNotificationModel) {
        // If Date.toString throws an AssertionError, the raw epoch milliseconds are logged
        // instead.
        val dateString = try {
            notification.date.toString()
        } catch (e: AssertionError) {
            Timber.e(e, "Error java.util.Date.toString(). Date = ${notification.date.time}")
            notification.date.time.toString()
        }
        Timber.tag("notification").d("Next local notification ${notification.type} at $dateString")
    }

    companion object {
        private const val EXERCISE_REQUEST_CODE = 101
        private const val ONBOARDING_REQUEST_CODE = 102
        private const val SALE_REQUEST_CODE = 103
        private const val REGULAR_REQUEST_CODE = 104

        /**
         * The codes are distinct, so types never overwrite each other's alarms, and enabling and
         * cancelling one type hit the same slot. For example, SALE is always 103.
         */
        private fun getRequestCode(notificationType: NotificationType) = when (notificationType) {
            NotificationType.EXERCISE -> EXERCISE_REQUEST_CODE
            NotificationType.ONBOARDING -> ONBOARDING_REQUEST_CODE
            NotificationType.SALE -> SALE_REQUEST_CODE
            NotificationType.REGULAR -> REGULAR_REQUEST_CODE
        }
    }
}
