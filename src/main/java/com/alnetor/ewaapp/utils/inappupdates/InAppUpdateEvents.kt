/*
 * Analytic events for the update-app popup; both subclasses share the event names and report their
 * type under one key, differing only in subtype.
 */
package com.alnetor.ewaapp.utils.inappupdates

import com.alnetor.commonanalytic.AnalyticEvent

private const val TYPE = "type"
private const val VERSION = "version"

sealed class InAppUpdateEvents : AnalyticEvent() {
    protected abstract val type: String

    override val eventName: String = "updateAppPopup"
    override val afEventName: String = "update_app_popup"
    /**
     * Each event carries a single parameter, the subclass's type, under the TYPE key.
     */
    override fun params(): Map<String, Any> = buildMap {
        put(TYPE, type)
    }

    data class InstallTapped(override val type: String) : InAppUpdateEvents() {
        override val afSubtype: String = "install_tapped"
    }

    data class Visited(override val type: String) : InAppUpdateEvents() {
        override val afSubtype: String = "visited"
    }
}
