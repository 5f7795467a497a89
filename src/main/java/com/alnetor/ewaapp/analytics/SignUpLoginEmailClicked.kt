/*
 * An analytic event for tapping the email option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpLoginEmailClicked : AnalyticEvent() {
    override val eventName = "SignInPopup_EmailTapped"
    override val afEventName = "sign_in_popup"
    override val afSubtype = "emailTapped"
}
