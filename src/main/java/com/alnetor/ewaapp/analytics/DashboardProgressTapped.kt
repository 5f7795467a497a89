/*
 * Event reported as dashboard/progressTapped, with no parameters or state of its own in any
 * instance.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DashboardProgressTapped: AnalyticEvent() {

    override val eventName: String
        get() = "Dashboard_ProgressTapped"

    override val afEventName: String = "dashboard"

    override val afSubtype: String = "progressTapped"
}
