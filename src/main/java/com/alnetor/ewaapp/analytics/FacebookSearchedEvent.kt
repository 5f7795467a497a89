/*
 * Facebook search event that reports the content type, the raw search string and whether the
 * search succeeded.
 */
package com.alnetor.ewaapp.analytics

open class FacebookSearchedEvent(
    private val typeMaterialName: String,
    private val searchString: String,
    private val successSearch: Boolean,
) : FacebookEvent() {
    override val eventName: String = "fb_mobile_search"

    /**
     * Success is sent as 1 or 0, the same integer flag style as the onboarding event.
     */
    override fun params(): Map<String, Any> = mapOf(
        "fb_content_type" to typeMaterialName,
        "fb_search_string" to searchString,
        "fb_success" to if(successSearch) 1 else 0,
    )

}
