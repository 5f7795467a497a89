/*
 * Holds sub-session analytic values, each already formatted as a string.
 */
package com.alnetor.ewaapp.session.subsession

data class SubSessionAnalyticParams(
    val startSessionTime: String,
    val sessionLifetime: String,
    val subSessionType: String
    )
