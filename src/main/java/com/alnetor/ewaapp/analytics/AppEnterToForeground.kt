/*
 * Builds the Application_Foreground event under the "application" group; it overrides only its
 * three names and not params().
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AppEnterToForeground : AnalyticEvent() {
    override val eventName: String
        get() = "Application_Foreground"

    override val afEventName: String
        get() = "application"

    override val afSubtype: String
        get() = "foreground"
}
