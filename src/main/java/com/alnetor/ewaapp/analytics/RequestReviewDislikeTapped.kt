/*
 * Review prompt dislike-tap event; its mutable version, null by default, enters the parameters
 * through RateAnalyticEvent only when it is set.
 */
package com.alnetor.ewaapp.analytics

data class RequestReviewDislikeTapped(
    override var version: String? = null
) : RateAnalyticEvent() {
    override val eventName: String
        get() = "RequestReview_DislikeTapped"
    override val afEventName: String?
        get() = "request_review"
    override val afSubtype: String?
        get() = "dislikeTapped"
}
