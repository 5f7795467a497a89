/*
 * Extensions on SubSessionFeature.State decide whether a new sub-session is needed and compute its
 * time spent outside the background.
 */
package com.alnetor.ewaapp.session.subsession

import java.time.Duration
import java.time.Instant
import kotlin.math.abs

private val MAX_BG = Duration.ofMinutes(30)

fun SubSessionFeature.State.isNeedStartNewSession(): Boolean {
    val now = Instant.now()
    // Because of abs, a timestamp in the future counts too. For example, 31 minutes gives
    // 1,860,000 > 1,800,000, so the result is true, while exactly 30 minutes gives false.
    val timeBackgroundMs = abs(now.toEpochMilli() - lastBackgroundTimestamp.toEpochMilli())
    return timeBackgroundMs > MAX_BG.toMillis() || subSessionType != lastSubSessionType
}

fun SubSessionFeature.State.duration(): Duration {
    val allTimeMs = Instant.now().toEpochMilli() - subSessionStartTime.toEpochMilli()
    // The epoch millis of timeInBackground serve as an elapsed amount, so 600,000 ms since the
    // start minus 120,000 leaves 8 minutes.
    return Duration.ofMillis(allTimeMs - timeInBackground.toEpochMilli())
}
