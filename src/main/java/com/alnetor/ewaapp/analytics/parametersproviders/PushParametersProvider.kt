/*
 * Supplies the push parameters currently held by PushAnalyticsBinding for every event, whatever
 * its type.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding
import javax.inject.Inject

class PushParametersProvider
@Inject constructor(
    private val pushAnalyticsBinding: PushAnalyticsBinding
) : EventParametersProvider {

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        // Returned as is, so the merge sees whatever this property holds at the time of the call.
        return pushAnalyticsBinding.validatePushParams
    }
}
