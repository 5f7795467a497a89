/*
 * One shared object that reports a dashboard tab visit as dashboard/visited. It is also typed as
 * LaunchParams and holds no per-visit data.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object DashboardTabVisited : AnalyticEvent(), LaunchParams {

    override val eventName: String = "Dashboard_Tab_Visited"

    override val afEventName: String = "dashboard"

    override val afSubtype: String = "visited"
}
