/*
 * Defines the app's analytics logger contract: on top of the shared logger, it adds binding a user
 * id, tracking Facebook events, and registering parameter providers alongside an additionalParams
 * map.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider

interface EventsLogger : EventLoggerOverall {
    fun setupUserId(userId: String)
    fun clearUserId()
    fun trackEvent(event: FacebookEvent)
    fun trackEvent(event: FacebookPurchaseEvent)
    fun addEventParametersProvider(eventParametersProvider: EventParametersProvider)
    val additionalParams: Map<String, Any>
}
