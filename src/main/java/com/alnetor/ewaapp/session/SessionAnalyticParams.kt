/*
 * Holds the session start time and lifetime, both as millisecond strings for analytics.
 */
package com.alnetor.ewaapp.session

data class SessionAnalyticParams(
    val startSessionTime: String,
    val sessionLifetime: String
)
