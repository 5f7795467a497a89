/*
 * An analytic event for tapping the Google option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpLoginGoogleClicked : AnalyticEvent() {
    override val eventName = "SignInPopup_GoogleTapped"
    override val afEventName = "sign_in_popup"
    override val afSubtype = "googleTapped"
}
