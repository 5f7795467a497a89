/*
 * Decides from session state whether a new session is due, and computes session length excluding
 * background time.
 */
package com.alnetor.ewaapp.session

import java.time.Duration
import java.time.Instant
import kotlin.math.abs

private val MAX_BG: Duration = Duration.ofMinutes(30)

/**
 * For example, a background timestamp 31 minutes old gives true, while exactly 30 minutes gives
 * false.
 */
fun SessionFeature.State.isNeedStartNewSession(): Boolean {
    return !this.generatedOnForeground
            && abs(Instant.now().toEpochMilli() - this.lastBackgroundTimestamp.toEpochMilli()) >  MAX_BG.toMillis()
}

fun SessionFeature.State.duration(): Duration {
    return Duration.ofMillis(Instant.now().toEpochMilli() - this.startSessionTime.toEpochMilli() -this.sessionTimeInBackground.toEpochMilli())
}
