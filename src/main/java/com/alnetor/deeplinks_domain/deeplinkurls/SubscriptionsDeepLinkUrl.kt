/*
 * Turns the "plansJson" parameter of a subscription deep link into per-language subscription
 * parameters. The plans getter decodes the parameter, has Gson read it into responses keyed by
 * language, and passes each one through convert. Entries that convert returns null for are then
 * filtered out. The getter has no backing field, so it parses again on every access.
 */
package com.alnetor.deeplinks_domain.deeplinkurls

import com.alnetor.deeplinks_domain.BaseUrlScheme
import com.alnetor.deeplinks_domain.UrlScheme
import com.alnetor.ewa_core.utils.convertLangKeysWithValue
import com.alnetor.extensions.getAsJsonObject
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import okio.ByteString.Companion.decodeBase64
import timber.log.Timber
import java.util.regex.Pattern

class SubscriptionsDeepLinkUrl : BaseUrlScheme() {
    override val pattern: Pattern = UrlScheme.SUBSCRIPTION_DEEP_LINK_PATTERN

    val plans: LangWithDeepLinkSubscriptionParams? get() {
        // "plansJson" is either base64-encoded JSON with an "android" section or plain JSON
        val json: String? = kotlin.runCatching {
            // If base64 decoding, JSON parsing or the "android" lookup gives null or throws, the
            // raw parameter is read as plain JSON instead.
            getParam("plansJson")
                ?.let { it.decodeBase64() }
                ?.utf8()
                ?.let { JsonParser.parseString(it) }
                ?.getAsJsonObject("android")
                ?.toString()
        }.getOrNull() ?: getParam("plansJson")

        if (json == null) return null
        // Malformed JSON makes the getter return null instead of throwing.
        val map = try {
            val type = object : TypeToken<HashMap<String, SubscriptionParamResponse>>() {}.type
            Gson().fromJson<HashMap<String, SubscriptionParamResponse>>(json, type)
        } catch (e: Exception) {
            null
        } ?: return null
        return map.convertLangKeysWithValue(::convert)
            ?.filterValues { it != null }
            ?.mapValues { it.value!! }
            ?.let { LangWithDeepLinkSubscriptionParams(it) }
    }

    /**
     * Returns null and logs the error when a field is missing, because !! throws inside
     * runCatching. validityDuration is turned from seconds into milliseconds, so 86400 becomes
     * 86,400,000.
     */
    private fun convert(response: SubscriptionParamResponse): DeepLinkSubscriptionParam? {
        return kotlin.runCatching {
            DeepLinkSubscriptionParam(
                id = response.id!!,
                plan = response.plan!!,
                validityDuration = response.validityDurationSeconds!! * 1000,
                discount = response.discount!!,
            )
        }.onFailure { Timber.e(it) }.getOrNull()
    }

    /**
     * The fields are nullable so that Gson leaves absent keys as null, and convert then rejects
     * them.
     */
    private data class SubscriptionParamResponse(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("plan")
        val plan: String? = null,

        @SerializedName("validityDuration")
        val validityDurationSeconds: Long? = null,

        @SerializedName("discount")
        val discount: Int? = null,
    )
}
