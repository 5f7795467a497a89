/*
 * Passes a click on to onDebouncedClick only when more than one second of uptime has passed since
 * the last accepted click. Dropped clicks do not restart that second.
 */
package com.alnetor.ewaapp.utils

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit
import kotlin.math.abs

abstract class DebouncedClickListener : View.OnClickListener {
    private val minimumInterval = TimeUnit.SECONDS.toMillis(1L)
    private var previousClickTimestamp: Long = 0

    abstract fun onDebouncedClick(view: View)

    override fun onClick(v: View) {
        val currentTimestamp = SystemClock.uptimeMillis()
        if (abs(currentTimestamp - previousClickTimestamp) > minimumInterval) {
            previousClickTimestamp = currentTimestamp
            onDebouncedClick(v)
        }
    }
}
