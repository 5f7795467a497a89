/*
 * Review prompt like-tap event; its mutable version, null by default, enters the parameters
 * through RateAnalyticEvent only when it is set.
 */
package com.alnetor.ewaapp.analytics

data class RequestReviewLikeTapped(
    override var version: String? = null
) : RateAnalyticEvent() {
    override val eventName: String
        get() = "RequestReview_LikeTapped"
    override val afEventName: String?
        get() = "request_review"
    override val afSubtype: String?
        get() = "likeTapped"
}
