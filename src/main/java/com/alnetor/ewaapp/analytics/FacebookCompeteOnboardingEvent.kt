/*
 * Facebook tutorial-completion event for onboarding: the caller's step string becomes the content
 * id, and success is always 1.
 */
package com.alnetor.ewaapp.analytics

class FacebookCompeteOnboardingEvent(private val onboardSteps: String) : FacebookEvent() {

    override val eventName: String = "fb_mobile_tutorial_completion"

    override fun params(): Map<String, Any> = mapOf(
        "fb_content" to "onboarding",
        "fb_content_id" to onboardSteps,
        "fb_success" to 1
    )
}
