/*
 * Base for rating events: their parameters always hold type = "ewaCat" and add version only when a
 * subclass supplies a non-null one.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

abstract class RateAnalyticEvent: AnalyticEvent() {
    protected abstract val version: String?

    override fun params(): Map<String, Any> {
        return buildMap<String, Any> {
            put("type", "ewaCat")
            version?.let { put("version", it) }
        }
    }
}
