/*
 * Reports a mother tongue error event whose parameters carry the error domain and code when they
 * are given.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class MotherTongueError(
    private val errorDomain: String?,
    private val errorCode: Int?
) : AnalyticEvent() {
    override val eventName: String
        get() = "MotherTongue_Error"
    override val afEventName: String?
        get() = "mother_tongue"
    override val afSubtype: String?
        get() = "error"

    /**
     * A null field is skipped, so MotherTongueError("net", null) sends only error_domain = "net".
     */
    override fun params(): Map<String, Any> {
        fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) = value?.let { this[key] = value }
        return mutableMapOf<String, Any>().apply {
            putIfNotNull("error_domain", errorDomain)
            putIfNotNull("error_code", errorCode)
        }
    }
}
