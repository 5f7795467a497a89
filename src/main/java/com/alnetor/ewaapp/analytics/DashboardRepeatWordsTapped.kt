/*
 * Event reported as dashboard/repeatTapped. It is a class rather than an object, so each use may
 * build a new instance.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DashboardRepeatWordsTapped: AnalyticEvent() {

    override val eventName: String
        get() = "Dashboard_RepeatTapped"

    override val afEventName: String = "dashboard"

    override val afSubtype: String = "repeatTapped"
}
