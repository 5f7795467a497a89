/*
 * Bundles a sub-session's start, last background moment, background total, and current and
 * previous types.
 */
package com.alnetor.ewaapp.session.subsession

import java.time.Instant

data class SubSessionTimeModel(
    val subSessionStartTime: Instant,
    val lastBackgroundTimestamp: Instant,
    val timeInBackground: Instant,
    val subSessionTypes: SubSessionTypes,
    val lastSubSessionTypes: SubSessionTypes)
