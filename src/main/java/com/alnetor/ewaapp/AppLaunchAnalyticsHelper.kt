/*
 * Keeps a persistent app launch counter in private SharedPreferences and measures milliseconds
 * since this singleton was constructed. The counter is read lazily on the first getLaunchNumber
 * call and cached in memory. incrementLaunchNumber loads it if needed and adds one, and the setter
 * writes the new value back asynchronously with apply.
 */
package com.alnetor.ewaapp

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLaunchAnalyticsHelper @Inject constructor(context: Context) {

    private val createdAt: Long = Instant.now().toEpochMilli()
    private val sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private var launchNumber: Int = 0
        set(value) {
            field = value
            with(sharedPreferences.edit()) {
                putInt(LAUNCH_COUNTER, field)
                apply()
            }
        }

    fun getLaunchNumber(): Int {
        // Zero doubles as "not loaded yet", so a stored count of zero is re-read from preferences
        // on every call.
        if (launchNumber == 0) {
            launchNumber = sharedPreferences.getInt(LAUNCH_COUNTER, DEFAULT_LAUNCH_COUNTER_VALUE)
        }
        return launchNumber
    }


    fun getElapsedMillis(): Long {
        return Instant.now().toEpochMilli() - createdAt
    }

    fun incrementLaunchNumber() {
        launchNumber = getLaunchNumber() + 1
    }


    companion object {
        private const val PREFS = "app_launch_prefs"
        private const val LAUNCH_COUNTER = "launches"
        private const val DEFAULT_LAUNCH_COUNTER_VALUE = 0
    }
}
