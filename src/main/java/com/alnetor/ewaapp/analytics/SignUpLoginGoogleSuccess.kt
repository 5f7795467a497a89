/*
 * An analytic event for a successful Google sign-in from the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpLoginGoogleSuccess : AnalyticEvent() {
    override val eventName = "SignInPopup_Google_Success"
    override val afEventName = "sign_in_popup"
    override val afSubtype = "googleSuccess"
}
