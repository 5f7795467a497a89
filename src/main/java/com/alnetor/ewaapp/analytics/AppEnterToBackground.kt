/*
 * Builds the Application_Background event under the "application" group; it overrides only its
 * three names and not params().
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AppEnterToBackground : AnalyticEvent() {

    override val eventName: String
        get() = "Application_Background"

    override val afEventName: String
        get() = "application"

    override val afSubtype: String
        get() = "background"
}
