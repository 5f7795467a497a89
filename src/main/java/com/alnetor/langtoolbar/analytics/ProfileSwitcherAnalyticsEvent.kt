/*
 * Describes the profile switcher's analytics events as one closed hierarchy. Every event shares
 * the afEventName "profile_switcher", and each subtype gives its own eventName and afSubtype. The
 * events that carry data report the language under "content_id".
 */
package com.alnetor.langtoolbar.analytics

import com.alnetor.commonanalytic.AnalyticEvent

sealed class ProfileSwitcherAnalyticsEvent : AnalyticEvent() {

    /**
     * Being final, this value cannot be overridden by any subtype, so all events report the same
     * afEventName.
     */
    final override val afEventName: String = "profile_switcher"

    object Visited : ProfileSwitcherAnalyticsEvent() {
        override val eventName: String = "ProfileSwitcher_Visited"
        override val afSubtype: String = "visited"
    }

    data class DidSelect(
        private val languageCode: String
    ) : ProfileSwitcherAnalyticsEvent() {
        override val eventName: String = "ProfileSwitcher_DidSelect"
        override val afSubtype: String = "didSelect"

        /**
         * This builds a fresh one-entry map on each call, keyed by "content_id".
         */
        override fun params(): Map<String, Any> {
            return buildMap<String, Any> {
                this["content_id"] = languageCode
            }
        }
    }

    data class SwitchSuccess(
        private val languageCode: String
    ) : ProfileSwitcherAnalyticsEvent() {
        override val eventName: String = "ProfileSwitcher_SwitchSuccess"
        override val afSubtype: String = "switchSuccess"

        override fun params(): Map<String, Any> {
            return buildMap<String, Any> {
                this["content_id"] = languageCode
            }
        }
    }

    data class SwitchError(
        private val errorCode: Int?,
        private val errorDomain: String?,
        private val languageCode: String
    ) : ProfileSwitcherAnalyticsEvent() {
        override val eventName: String = "ProfileSwitcher_SwitchError"
        override val afSubtype: String = "switchError"

        /**
         * The language code is always included, while the error fields are added only when they
         * are non-null. For example, SwitchError(null, "net", "en") yields only content_id and
         * error_domain, with no error_code key.
         */
        override fun params(): Map<String, Any> {
            return buildMap<String, Any> {
                this["content_id"] = languageCode
                errorDomain?.let { this["error_domain"] = errorDomain }
                errorCode?.let { this["error_code"] = errorCode }
            }
        }
    }

    object CloseTapped : ProfileSwitcherAnalyticsEvent() {
        override val eventName: String = "ProfileSwitcher_CloseTapped"
        override val afSubtype: String = "closeTapped"
    }
}
