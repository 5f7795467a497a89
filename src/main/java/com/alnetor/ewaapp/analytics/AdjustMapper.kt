/*
 * Maps analytic events to tokens read from a JSON object of string pairs bundled as an app asset.
 */
package com.alnetor.ewaapp.analytics

import android.app.Application
import com.alnetor.commonanalytic.AnalyticEvent
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

private const val ADJUST_EVENTS = "AdjustEvents.json"

class AdjustMapper(
    private val application: Application
) {

    /**
     * Lazy, so the asset is read and parsed once, on the first lookup.
     */
    private val adjustEvents: Map<String, String> by lazy {
        application.assets.open(ADJUST_EVENTS).bufferedReader().use { it.readText() }.run {
            GsonBuilder()
                .create()
                .fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
        }
    }

    /**
     * afEventName is tried first, then eventName; null when neither is a key.
     */
    fun eventToAdjustToken(event: AnalyticEvent): String? = adjustEvents[event.afEventName] ?: adjustEvents[event.eventName]
}
