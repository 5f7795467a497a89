/*
 * Detects when the whole app moves between foreground and background by counting started
 * activities across all activities that report to these callbacks. The first start sets the shared
 * AppStateManager state to FOREGROUND and asks SessionBinding to update the session. It logs the
 * foreground event once that update finishes. The last stop, unless caused by a configuration
 * change, cancels pending foreground work, sets BACKGROUND, notifies SessionBinding and logs a
 * background event.
 */
package com.alnetor.ewaapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alnetor.ewaapp.analytics.AppEnterToBackground
import com.alnetor.ewaapp.analytics.AppEnterToForeground
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.session.SessionBinding
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.ewaapp.utils.appstate.LifecycleAppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class AppLifecycleObserver @Inject constructor(
    private val eventsLogger: EventsLogger,
    private val appStateManager: AppStateManager,
    private val sessionBinding: SessionBinding
) : Application.ActivityLifecycleCallbacks {

    private var activityReferences = 0
    private var isActivityChangingConfigurations = false

    private val backgroundDisposables = CompositeDisposable()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // During a rotation the stopping activity sets the flag first, so the recreated activity
        // that brings the count back to one does not fire a second foreground.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            onEnterForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activityReferences--
        isActivityChangingConfigurations = activity.isChangingConfigurations
        if (activityReferences == 0 && !isActivityChangingConfigurations) {
            onEnterBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun onEnterForeground() {
        appStateManager.lifecycleAppState = LifecycleAppState.FOREGROUND
        backgroundDisposables.add(
            sessionBinding.onEnterForeground()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent {
                    // tracked after the session update so the event carries the recent session id
                    eventsLogger.trackEvent(AppEnterToForeground())
                }
                .subscribeBy(
                    onError = { Timber.e(it) }
                )
        )
    }

    private fun onEnterBackground() {
        // Disposes any session update still pending from the last foreground, so its foreground
        // event cannot be logged after this background event.
        backgroundDisposables.clear()
        appStateManager.lifecycleAppState = LifecycleAppState.BACKGROUND
        sessionBinding.onEnterBackground()
        eventsLogger.trackEvent(AppEnterToBackground())
    }
}
