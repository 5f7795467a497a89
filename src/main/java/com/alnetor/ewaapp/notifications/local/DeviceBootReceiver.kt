/*
 * Recalculates local notifications once the device finishes booting. A companion lets code switch
 * this receiver's component on or off at runtime. LocalAlarmManager enables it after it sets an
 * exact alarm, and disables it when a cancel leaves no tracked type enabled.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

class DeviceBootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var localNotificationsDelegate: LocalNotificationsDelegate

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Here the initialization check runs before injection, so an early return leaves the
            // lateinit delegate unset. It is read only after inject has run.
            if (handleInitializeThrowable(context)) return
            EwaApp.appComponent.inject(this)
            Timber.d("Device was rebooted")
            localNotificationsDelegate.recalculateNotifications()
        }
    }

    companion object {

        @JvmStatic
        fun enable() {
            // Does nothing when EwaApp.instance is null. DONT_KILL_APP keeps the running process
            // alive while the component state changes.
            EwaApp.instance?.let { context ->
                val componentName = ComponentName(context, DeviceBootReceiver::class.java)
                context.packageManager.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        @JvmStatic
        fun disable() {
            // Same as enable, but sets the disabled state, so a boot broadcast no longer reaches
            // this receiver.
            EwaApp.instance?.let { context ->
                val componentName = ComponentName(context, DeviceBootReceiver::class.java)
                context.packageManager.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
