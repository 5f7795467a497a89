/*
 * Facebook content-view event for a material; both values are strings, so params() narrows its
 * return type to Map<String, String>.
 */
package com.alnetor.ewaapp.analytics

class FacebookViewedContentMaterialEvent(private val idMaterial: String, private val typeMaterial: String) : FacebookEvent() {

    override val eventName: String = "fb_mobile_content_view"

    override fun params(): Map<String, String> = mapOf(
        "fb_content_type" to typeMaterial,
        "fb_content_id" to idMaterial
    )
}
