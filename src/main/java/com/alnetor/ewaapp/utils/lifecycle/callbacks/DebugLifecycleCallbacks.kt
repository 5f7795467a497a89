/*
 * Opens the developer menu when the device is shaken, and ignores further shakes until a menu
 * screen has been destroyed. The shake stream takes one shake and drops it while a DevMenuActivity
 * is alive. The stream then completes, and repeatWhen resubscribes only after repeatSubject emits,
 * which onActivityDestroyed does for each destroyed DevMenuActivity. The counter is kept by
 * onActivityCreated and onActivityDestroyed and is read by the filter at the moment of the shake.
 */
package com.alnetor.ewaapp.utils.lifecycle.callbacks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alnetor.ewaapp.devsettings.container.DevMenuActivity
import com.alnetor.ewaapp.utils.sensors.ShakeDetector

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class DebugLifecycleCallbacks(private val context: Context) : Application.ActivityLifecycleCallbacks {

    private val shakeDetector = ShakeDetector(context)

    /**
     * Emits once for each destroyed DevMenuActivity; as a PublishSubject it keeps nothing, so only
     * an emission made after the shake stream has completed restarts it.
     */
    private val repeatSubject = PublishSubject.create<Unit>()

    /**
     * Считаем сколько активити с названием [DevMenuActivity]
     * живет чтобы не дать открыть их слишком много
     */
    private var countOfDevSettingsActivities = 0

    init {
        shakeDetector.detectShakes()
            .take(1)
            .filter { countOfDevSettingsActivities < 1 }
            .doOnNext {
                context.startActivity(
                    Intent(
                        context,
                        DevMenuActivity::class.java
                    ).apply {
                        // NEW_TASK is required because the activity is started from a Context that
                        // need not be an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    }
                )
            }
            .repeatWhen {
                it.switchMap { repeatSubject.take(1) }
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
    }

    override fun onActivityPaused(activity: Activity) {
        // nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is DevMenuActivity) {
            countOfDevSettingsActivities--
            repeatSubject.onNext(Unit)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // nothing
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is DevMenuActivity) {
            countOfDevSettingsActivities++
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // nothing
    }
}
