/*
 * Builds the AppInstalled event, sending four screen measurements taken from the given
 * DisplayMetric; its subtype is set to an empty string.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class AppInstallEvent(
    private val displayMetric: DisplayMetric
) : AnalyticEvent() {

    override val eventName: String
        get() = "AppInstalled"

    override val afEventName: String
        get() = "app_installed"

    override val afSubtype: String
        get() = ""

    /**
     * The values are read from displayMetric each time params() runs, not at construction, and
     * keep whatever types DisplayMetric gives them.
     */
    override fun params(): Map<String, Any> {
        return mutableMapOf(
            "screen_height" to displayMetric.screenHeight,
            "screen_weight" to displayMetric.screenWidth,
            "screen_density" to displayMetric.screenDensity,
            "screen_density_dpi" to displayMetric.screenDensityDpi,
        )
    }
}
