/*
 * Adds the sub-session start time, lifetime and type from SessionBinding to every event, with no
 * foreground check.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.session.SessionBinding
import javax.inject.Inject

class SubSessionAnalyticProvider
@Inject constructor(
    private val sessionBinding: SessionBinding,
) : EventParametersProvider {

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        return buildMap<String, Any> {
            // The let only scopes the value, and there is no null check, so all three keys are
            // written on each call.
            sessionBinding.getAnalyticSubSessionParam().let { subSessionParams ->
                this += "sub_session_start" to subSessionParams.startSessionTime
                this += "sub_session_lifetime" to subSessionParams.sessionLifetime
                this += "sub_session_type" to subSessionParams.subSessionType
            }
        }
    }
}
