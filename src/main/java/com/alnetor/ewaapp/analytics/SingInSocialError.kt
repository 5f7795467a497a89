/*
 * An analytic event for a failed social sign-in that reports the provider and any error details.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SingInSocialError(
    private val social: String,
    private val errorCode: Int?,
    private val errorDomain: String?
) : AnalyticEvent() {
    override val eventName = "SignIn_SocialError"
    override val afEventName = "sign_in_social_error"
    override val afSubtype = ""

    /**
     * The social key is always present. A null domain or code is left out rather than sent as
     * empty, so ("vk", null, null) gives only social.
     */
    override fun params() = mutableMapOf<String, Any>().apply {
        put("social", social)
        errorDomain?.let { put("error_domain", it) }
        errorCode?.let { put("error_code", it) }
    }
}
