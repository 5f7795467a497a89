/*
 * Pairs a session identifier with a map of string parameters.
 */
package com.alnetor.ewaapp.notifications.analytics

data class SessionWithNativeParams(
    val sessionId: String,
    val nativeParams: Map<String, String>
)
