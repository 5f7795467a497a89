/*
 * Describes analytics events for a share-app popup: a sealed base holds the content id and type,
 * and each subclass stands for one action in the popup. All events share one afEventName and the
 * same two-entry params map. Subclasses differ only in their eventName and afSubtype strings.
 */
package com.alnetor.commonanalytic

/**
 * Each subclass passes its constructor values up to here, and params() reads these base copies;
 * the subclass's own private properties drive the data-class equals, hashCode and toString.
 */
sealed class ShareAppAnalyticEvent(
    private val contentId: String,
    private val contentType: String,
) : AnalyticEvent() {

    override val afEventName: String = "share_app_popup"

    /**
     * A new map is built on each call with fixed keys; contentId "42" and contentType "video" give
     * {content_id=42, type=video}.
     */
    override fun params(): Map<String, Any> {
        return mapOf(
            "content_id" to contentId,
            "type" to contentType
        )
    }

    /**
     * Only eventName and afSubtype are set per action; afEventName and params() come unchanged
     * from the base.
     */
    data class Visited(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_Visited"

        override val afSubtype: String = "visited"
    }

    data class ShareAppPopupInstagramTapped(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_InstagramTapped"

        override val afSubtype: String = "instagramTapped"
    }

    data class WhatsAppTapped(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_WhatsappTapped"

        override val afSubtype: String = "whatsappTapped"
    }

    data class FacebookTapped(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_FacebookTapped"

        override val afSubtype: String = "facebookTapped"
    }

    data class OtherOptionsTapped(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_OtherOptionsTapped"

        override val afSubtype: String = "otherOptionsTapped"
    }

    data class ShareAppPopupCloseTapped(
        private val contentId: String,
        private val contentType: String
    ) : ShareAppAnalyticEvent(contentId, contentType) {

        override val eventName: String = "ShareAppPopup_CloseTapped"

        override val afSubtype: String = "closeTapped"
    }
}
