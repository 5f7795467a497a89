/*
 * Builds an install event whose name is "AppInstalled_" plus the traffic source, so "organic"
 * gives "AppInstalled_organic", fixed once at construction.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AppInstallEventWithTraffic(trafficSource: String) : AnalyticEvent() {
    override val eventName = "AppInstalled_$trafficSource"

    override val afEventName: String
        get() = ""

    override val afSubtype: String
        get() = ""
}
