/*
 * Reacts only to the app's own package being replaced: it injects dependencies, runs the
 * initialization check, and then asks the local notifications delegate to recalculate
 * notifications.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import javax.inject.Inject
import timber.log.Timber

class AppUpdateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var localNotificationsDelegate: LocalNotificationsDelegate

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored, because the safe call yields null and that
        // never equals the action.
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            EwaApp.appComponent.inject(this)
            if (handleInitializeThrowable(context)) return
            Timber.d("App was updated")
            localNotificationsDelegate.recalculateNotifications()
        }
    }
}
