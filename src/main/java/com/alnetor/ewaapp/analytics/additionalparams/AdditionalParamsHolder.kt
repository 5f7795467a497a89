/*
 * Merges the output of registered parameter providers into analytic events. Providers are added
 * one by one through addEventParametersProvider. wrapAnalyticEvent returns a proxy whose params()
 * first collects every provider's map for the wrapped event and then lays the event's own params
 * on top, so the event wins on a shared key. getDefaultAdditionalParams runs the same providers
 * against a blank event.
 */
package com.alnetor.ewaapp.analytics.additionalparams

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.empty

class AdditionalParamsHolder {

    /**
     * A set, so registering the same instance twice keeps one entry; iteration follows insertion
     * order.
     */
    private val parametersProviders = mutableSetOf<EventParametersProvider>()

    fun addEventParametersProvider(eventParametersProvider: EventParametersProvider) {
        parametersProviders.add(eventParametersProvider)
    }

    fun getDefaultAdditionalParams(): Map<String, Any> =
        additionalParams(object : AnalyticEvent() {
            override val eventName: String = String.empty
            override val afEventName: String? = null
            override val afSubtype: String? = null
        })

    fun wrapAnalyticEvent(event: AnalyticEvent): AnalyticEvent {
        return object : AnalyticEvent() {
            override val eventName: String = event.eventName
            override val afEventName: String? = event.afEventName
            override val afSubtype: String? = event.afSubtype

            /**
             * Rebuilt on each call, so providers are queried again every time; a random value such
             * as event_id changes between two reads.
             */
            override fun params(): Map<String, Any> {
                val params = mutableMapOf<String, Any>()
                params.putAll(additionalParams(event))
                params.putAll(event.params())
                return params
            }

            /**
             * Passed through unchanged; no provider values are merged here.
             */
            override fun afAdditionalParams(): Map<String, Any> {
                val params = mutableMapOf<String, Any>()
                params.putAll(event.afAdditionalParams())
                return params
            }
        }
    }

    /**
     * When providers share a key, the later one overwrites the earlier; with no providers the map
     * is empty.
     */
    private fun additionalParams(analyticEvent: AnalyticEvent): Map<String, Any> = buildMap<String, Any> {
        parametersProviders.map { it.provideParametersForEvent(analyticEvent) }.onEach {
            putAll(it)
        }
    }
}
