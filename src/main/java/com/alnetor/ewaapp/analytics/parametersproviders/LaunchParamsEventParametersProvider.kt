/*
 * Adds launch timing to events that implement the LaunchParams marker, reading elapsed
 * milliseconds and the launch number from AppLaunchAnalyticsHelper at the moment the parameters
 * are requested.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import javax.inject.Inject

class LaunchParamsEventParametersProvider
@Inject constructor(
    private val appLaunchAnalyticsHelper: AppLaunchAnalyticsHelper
) : EventParametersProvider {

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        return buildMap<String, Any> {
            // Other event types get an empty map, which adds nothing when merged.
            if (event is LaunchParams) {
                this["elapsed_time"] = appLaunchAnalyticsHelper.getElapsedMillis()
                this["launch_number"] = appLaunchAnalyticsHelper.getLaunchNumber()
            }
        }
    }
}
