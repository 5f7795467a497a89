/*
 * Google variant of SubscriptionActivatedUploadedFail: the product, trial and error arguments go
 * to the parent, and this class only appends the Play Store and Google service fields.
 */
package com.alnetor.ewaapp.analytics

class GoogleSubscriptionActivatedUploadedFail(
    product: String,
    trialDays: Int,
    errorCode: Int?,
    errorDomain: String?,
    private val playStoreExists: Boolean,
    private val playStoreVersion: String?,
    private val googleServiceExists: Boolean,
    private val googleServiceVersion: String?
): SubscriptionActivatedUploadedFail(product, trialDays, errorCode, errorDomain) {

    override fun params() = mutableMapOf<String, Any>().apply {
        // Copying the parent's params first means that if both write the same key, the value from
        // addGoogleStoreParams wins.
        putAll(super.params())
        addGoogleStoreParams(
            this,
            playStoreExists, playStoreVersion,
            googleServiceExists, googleServiceVersion
        )
    }
}
