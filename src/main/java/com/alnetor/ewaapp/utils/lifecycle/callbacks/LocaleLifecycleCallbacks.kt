package com.alnetor.ewaapp.utils.lifecycle.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alnetor.ewaapp.utils.LocaleManager

/**
 * Gives every new activity the app's language: the localized context is rebuilt (it may have
 * changed since the last activity, e.g. after onboarding saved a language) and its configuration
 * is applied to the activity's resources.
 */
class LocaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LocaleManager.updateLocale()
        val configuration = LocaleManager.getLocalizedContext()?.resources?.configuration ?: return
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
