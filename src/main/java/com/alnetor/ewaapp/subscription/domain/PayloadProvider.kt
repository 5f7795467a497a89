/*
 * Exposes read-only user, language, push-tag and payload values; every getter here returns a
 * non-null result.
 */
package com.alnetor.ewaapp.subscription.domain

interface PayloadProvider {

    fun getPayload(): String
    fun getPushTags(): Map<String, String>
    fun getUserId(): String
    fun getSourcePage(): String
    fun getUserLanguage(): String
    fun isUserMature(): Boolean
}
