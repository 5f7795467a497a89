/*
 * Starts the App Center SDK with its analytics and crash reporting modules for the given
 * application.
 */
package com.alnetor.ewaapp.analytics.utils

import android.app.Application

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

object AppsCenter {
    @JvmStatic
    fun init(application : Application) {
        AppCenter.start(application, "YOUR_APP_CENTER_APP_SECRET",
            Analytics::class.java, Crashes::class.java
        )
    }
}
