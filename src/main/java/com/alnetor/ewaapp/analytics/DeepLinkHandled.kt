/*
 * Event reported as deep_link/handled. Its parameters are the link, an optional pid and the extra
 * deep link entries.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DeepLinkHandled(
    val link: String,
    val pid: String?,
    private val deepLinkParams: Map<String, String>
) : AnalyticEvent() {
    override val eventName: String = "DeepLink_Handle"

    override val afEventName: String = "deep_link"

    override val afSubtype: String = "handled"

    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["link"] = link
        pid?.let { params["pid"] = it }
        // These entries are added last, so a deepLinkParams key named link or pid replaces the
        // value set above.
        params.putAll(deepLinkParams)
        return params
    }
}
