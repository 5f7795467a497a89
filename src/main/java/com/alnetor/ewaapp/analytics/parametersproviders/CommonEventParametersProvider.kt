/*
 * Adds parameters that go on every event regardless of its type: the platform name, a fresh random
 * identifier and an environment label.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import android.content.Context
import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.extensions.getValueByPredicate
import java.util.UUID
import javax.inject.Inject

class CommonEventParametersProvider
@Inject constructor(
    private val context: Context
) : EventParametersProvider {

    companion object {
        /**
         * Keys and values are sent verbatim as entries in the parameter map.
         */
        private const val OS = "os"
        private const val EVENT_ID = "event_id"
        private const val ANDROID = "android"
        private const val ENVIRONMENT = "environment"
        private const val DEV = "development"
        private const val PROD = "production"
    }

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        return buildMap<String, Any> {
            this[OS] = ANDROID
            // A new UUID on each call, so every read of a wrapped event's params yields a
            // different event_id.
            this[EVENT_ID] = UUID.randomUUID().toString()
            // The predicate is always false, so the production environment is reported
            this[ENVIRONMENT] = getValueByPredicate({ false }, DEV, PROD)
        }
    }
}
