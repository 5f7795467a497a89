/*
 * Defines the closed set of analytics events for one popup: opening it, closing it, tapping its
 * overlay, picking a rating from 1 to 5, and showing the store popup. Every event shares one
 * afEventName and is told apart by its own eventName and afSubtype. Each event carries an optional
 * version, which params() reports. getEventByRate turns a numeric rating into the matching rating
 * event.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.plusAssign

sealed class AppReviewPopUpLapTop(): AnalyticEvent() {

    companion object {

        /**
         * Only ratings 1 through 5 map to their tap events, with version passed through unchanged.
         * Any other value, such as 0 or 6, returns null, so callers must handle a missing event.
         * For example, rating 4 with version "2" gives AppReviewPopupRating4Tapped("2").
         */
        fun getEventByRate(rating: Int, version: String?): AppReviewPopUpLapTop? {
            return when (rating) {
                1 -> AppReviewPopupRating1Tapped(version)
                2 -> AppReviewPopupRating2Tapped(version)
                3 -> AppReviewPopupRating3Tapped(version)
                4 -> AppReviewPopupRating4Tapped(version)
                5 -> AppReviewPopupRating5Tapped(version)
                else -> null
            }
        }
    }

    /**
     * This is final, so every subclass reports under this same name and only afSubtype
     * distinguishes them.
     */
    final override val afEventName: String
        get() = "app_review_popup"


    /**
     * Each subclass supplies this as a mutable constructor property that defaults to null.
     * params() reads it on every call, so a change made after construction shows up in later
     * params() results.
     */
    protected abstract val version: String?



    override fun params(): Map<String, Any> {
        return buildMap<String, Any> {
            // The version key is added only when version is non-null, so a null version yields an
            // empty map rather than an entry holding null.
            version?.let {
                this += "version" to it
            }
        }
    }


    data class AppReviewPopupVisited(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Visited"
        override val afSubtype: String
            get() = "visited"

    }
    data class AppReviewPopupCloseTapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Close_Tapped"
        override val afSubtype: String
            get() = "close_Tapped"
    }
    data class AppReviewPopupOverlayTapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Overlay_Tapped"
        override val afSubtype: String
            get() = "overlay_Tapped"
    }
    data class AppReviewPopupRating1Tapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Rating1_Tapped"
        override val afSubtype: String
            get() = "rating1_Tapped"
    }
    data class AppReviewPopupRating2Tapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Rating2_Tapped"
        override val afSubtype: String
            get() = "rating2_Tapped"
    }
    data class AppReviewPopupRating3Tapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Rating3_Tapped"
        override val afSubtype: String
            get() = "rating3_Tapped"
    }
    data class AppReviewPopupRating4Tapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Rating4_Tapped"
        override val afSubtype: String
            get() = "rating4_Tapped"
    }
    data class AppReviewPopupRating5Tapped(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_Rating5_Tapped"
        override val afSubtype: String
            get() = "rating5_Tapped"
    }
    data class AppReviewPopupAppStorePopupShow(override var version: String? = null) : AppReviewPopUpLapTop() {
        override val eventName: String
            get() = "AppReviewPopup_AppStorePopupShow"
        override val afSubtype: String
            get() = "appStorePopupShow"
    }

}
