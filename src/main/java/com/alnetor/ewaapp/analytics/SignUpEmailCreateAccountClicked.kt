/*
 * An analytic event for tapping sign up from the email sign-in screen.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpEmailCreateAccountClicked : AnalyticEvent() {
    override val eventName = "SignInByEmail_SignUpTapped"
    override val afEventName = "sign_in_by_email"
    override val afSubtype = "signUpTapped"
}
