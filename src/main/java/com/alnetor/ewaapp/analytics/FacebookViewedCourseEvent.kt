/*
 * Same content-view event as for materials, but the content type is always "course".
 */
package com.alnetor.ewaapp.analytics

class FacebookViewedCourseEvent(private val idMaterial: String) : FacebookEvent() {

    override val eventName: String = "fb_mobile_content_view"

    override fun params(): Map<String, String> = mapOf(
        "fb_content_type" to "course",
        "fb_content_id" to idMaterial
    )
}
