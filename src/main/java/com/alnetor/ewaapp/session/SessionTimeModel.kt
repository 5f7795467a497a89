/*
 * Holds a session id with its start time, last background moment and accumulated background time.
 */
package com.alnetor.ewaapp.session

import java.time.Instant

data class SessionTimeModel(
    val sessionId: String?,
    val startSessionTime: Instant,
    val lastBackgroundTimestamp: Instant,
    val sessionTimeInBackground: Instant
)
