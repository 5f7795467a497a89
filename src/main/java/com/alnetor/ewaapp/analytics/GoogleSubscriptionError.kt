/*
 * Google variant of SubscriptionError: the error code and domain go to the parent, and params()
 * adds the Play Store and Google service fields.
 */
package com.alnetor.ewaapp.analytics

class GoogleSubscriptionError(
    errorCode: Int?,
    errorDomain: String?,
    private val playStoreExists: Boolean,
    private val playStoreVersion: String?,
    private val googleServiceExists: Boolean,
    private val googleServiceVersion: String?
): SubscriptionError(errorCode, errorDomain) {
    override fun params() = mutableMapOf<String, Any>().apply {
        // The parent's entries go in first, so addGoogleStoreParams overwrites any key the two
        // have in common.
        putAll(super.params())
        addGoogleStoreParams(
            this,
            playStoreExists, playStoreVersion,
            googleServiceExists, googleServiceVersion
        )
    }
}
