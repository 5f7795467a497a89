/*
 * Groups the launch screen's analytics events under one sealed type that shares the
 * "launch_screen" af event name. Visited and RetryTapped are singleton objects, while Error
 * carries optional error details.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

sealed class LaunchScreenAnalyticEvent : AnalyticEvent() {

    /**
     * This is final, so no subtype can change the shared name.
     */
    final override val afEventName: String = "launch_screen"

    object Visited : LaunchScreenAnalyticEvent(), LaunchParams {

        override val eventName: String = "LaunchScreen_Visited"

        override val afSubtype: String = "visited"
    }

    object RetryTapped : LaunchScreenAnalyticEvent() {

        override val eventName: String = "LaunchScreen_RetryTapped"

        override val afSubtype: String = "retryTapped"
    }

    class Error(private val errorCode: Int?, private val errorDomain: String?) : LaunchScreenAnalyticEvent() {

        override val eventName: String = "LaunchScreen_Error"

        override val afSubtype: String = "error"

        /**
         * Null arguments are left out, so Error(500, null) yields only error_code = 500, and
         * Error(null, null) yields an empty map.
         */
        override fun params(): Map<String, Any> {
            fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) = value?.let { this[key] = value }
            return mutableMapOf<String, Any>().apply {
                putIfNotNull("error_code", errorCode)
                putIfNotNull("error_domain", errorDomain)
            }
        }
    }
}
