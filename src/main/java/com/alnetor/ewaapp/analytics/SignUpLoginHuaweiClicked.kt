/*
 * An analytic event for tapping the Huawei option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpLoginHuaweiClicked : AnalyticEvent() {
    override val eventName = "SignUp_Login_Huawei_Tapped"
    override val afEventName = "sign_in_popup"
    override val afSubtype = "huaweiTapped"
}
