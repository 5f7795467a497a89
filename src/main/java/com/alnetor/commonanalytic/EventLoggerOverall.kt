/*
 * Single entry point through which analytics events are handed off for tracking.
 */
package com.alnetor.commonanalytic

interface EventLoggerOverall {
    fun trackEvent(event: AnalyticEvent)
}
