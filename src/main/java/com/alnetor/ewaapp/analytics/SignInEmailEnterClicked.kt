/*
 * An analytic event for tapping sign in on the email sign-in screen.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignInEmailEnterClicked : AnalyticEvent() {
    override val eventName = "SignInByEmail_SignInTapped"
    override val afEventName = "sign_in_by_email"
    override val afSubtype = "signInTapped"
}
