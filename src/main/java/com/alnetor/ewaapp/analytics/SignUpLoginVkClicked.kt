/*
 * An analytic event for tapping the VK option in the sign-in popup.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SignUpLoginVkClicked : AnalyticEvent() {
    override val eventName = "SignInPopup_VkTapped"
    override val afEventName = "sign_in_popup"
    override val afSubtype = "vkTapped"
}
