/*
 * Event reported as dashboard/learnTapped. Its eventName getter returns the same constant string
 * on every read.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class DashboardLearnWordsTapped: AnalyticEvent() {

    override val eventName: String
        get() = "Dashboard_LearnTapped"

    override val afEventName: String = "dashboard"

    override val afSubtype: String = "learnTapped"
}
