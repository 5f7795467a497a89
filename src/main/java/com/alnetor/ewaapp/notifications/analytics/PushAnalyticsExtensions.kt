/*
 * Builds the native parameter map; only non-null fields become entries, so all-null input yields
 * an empty map.
 */
package com.alnetor.ewaapp.notifications.analytics

fun PushAnalyticParams.toNativeParams(): Map<String, String> {
    return buildMap {
        pushBatchId?.let { put("push_batch_id", it) }
        pushName?.let { put("push_name", it) }
        pushSource?.let { put("push_source", it) }
    }
}
