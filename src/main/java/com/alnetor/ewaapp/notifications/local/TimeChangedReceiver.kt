/*
 * Asks for local notification schedules to be recomputed whenever the device clock or time zone
 * changes, since those schedules are tied to wall-clock dates. Both actions lead to the same
 * delegate call, and any other action is ignored.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import javax.inject.Inject
import timber.log.Timber

class TimeChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var localNotificationsDelegate: LocalNotificationsDelegate

    override fun onReceive(context: Context, intent: Intent?) {
        // If initialization failed, this returns before injection, so the delegate is never
        // touched.
        if (handleInitializeThrowable(context)) return
        EwaApp.appComponent.inject(this)

        // A null intent or any other action falls through without queueing work.
        when (intent?.action) {
            Intent.ACTION_TIME_CHANGED -> {
                localNotificationsDelegate.recalculateNotifications()
                Timber.d("Time on device was changed")
            }
            Intent.ACTION_TIMEZONE_CHANGED -> {
                localNotificationsDelegate.recalculateNotifications()
                Timber.d("TimeZone on device was changed")
            }
        }
    }
}
