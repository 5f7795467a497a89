/*
 * A single shared analytic event for a settings-tab visit, also marked as LaunchParams.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object SettingsTabVisited : AnalyticEvent(), LaunchParams {
    override val eventName = "Settings_Tab_Visited"
    override val afEventName = "settings"
    override val afSubtype = "visited"
}
