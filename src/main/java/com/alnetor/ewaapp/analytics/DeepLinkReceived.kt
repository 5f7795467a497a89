/*
 * Event reported as deep_link/received. It builds the same parameter layout as the handled event,
 * but its inputs are private.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DeepLinkReceived(
    private val link: String,
    private val pid: String?,
    private val deepLinkParams: Map<String, String>
) : AnalyticEvent() {
    override val eventName: String = "DeepLink_Received"

    override val afEventName: String = "deep_link"

    override val afSubtype: String = "received"

    override fun params(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["link"] = link
        // A null pid leaves the key out, so pid null with deepLinkParams {a=1} gives {link=…,
        // a=1}, in insertion order.
        pid?.let { params["pid"] = it }
        params.putAll(deepLinkParams)
        return params
    }
}
