/*
 * Facebook registration-completed event whose only parameter, the registration method, is a fixed
 * string.
 */
package com.alnetor.ewaapp.analytics

class FacebookCompleteAnonymousRegistrationEvent() : FacebookEvent() {

    override val eventName: String = "fb_mobile_complete_registration"

    override fun params(): Map<String, Any> = mapOf("fb_registration_method" to "<метод регистрации>")
}
