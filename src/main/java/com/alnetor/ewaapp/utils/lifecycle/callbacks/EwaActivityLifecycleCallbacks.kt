package com.alnetor.ewaapp.utils.lifecycle.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alnetor.ewaapp.usagetime.UsageTimeController

/**
 * Counts the time the app is in use: each activity adds its own tag while it is resumed, so time
 * is counted while any of them is on screen.
 */
class EwaActivityLifecycleCallbacks(
    private val usageTimeController: UsageTimeController
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        usageTimeController.startCalculating(activity.javaClass.name)
    }

    override fun onActivityPaused(activity: Activity) {
        usageTimeController.stopCalculating(activity.javaClass.name)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
