/*
 * Contract for a source of extra key-value parameters for a given analytic event.
 */
package com.alnetor.ewaapp.analytics.additionalparams

import com.alnetor.commonanalytic.AnalyticEvent

interface EventParametersProvider {
    fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any>
}
