/*
 * Base type for Facebook events: subclasses give a name and may add parameters and a summable
 * value.
 */
package com.alnetor.ewaapp.analytics

abstract class FacebookEvent {
    abstract val eventName: String
    open fun params(): Map<String, Any> = emptyMap()
    open val valueToSum: Double? = null
}
