/*
 * Base for analytics events: a required name, an optional second name and subtype, and parameter
 * maps that are empty by default.
 */
package com.alnetor.commonanalytic

abstract class AnalyticEvent {
    abstract val eventName: String
    abstract val afEventName: String?
    abstract val afSubtype: String?
    open fun params(): Map<String, Any> = emptyMap()
    open fun afAdditionalParams(): Map<String, Any> = emptyMap()
}
