/*
 * Describes a user as Gson reads it from the "user" object of a profile reply. Identity fields sit
 * beside nested word stats, settings and subscription, plus flat daily progress and account flags.
 * Most fields are nullable, so readers must cope with any of them being absent.
 */
package com.alnetor.ewa_core.data

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.google.gson.annotations.SerializedName

/**
 * The id comes from the JSON key "_id", and externalConfig keeps string pairs exactly as sent.
 */
data class UserResponse(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("wordStat")
    val wordStat: UserWordsStatsResponse?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("settings")
    val settings: UserSettingsResponse?,
    @SerializedName("registerBySocNet")
    val registerBySocNet: Boolean = false,
    @SerializedName("subscription")
    val subscription: SubscriptionType?,
    @SerializedName("learnedToday")
    val learnedToday: Int = 0,
    @SerializedName("hasAcceptedAccounts")
    val hasAcceptedAccounts: Boolean = false,
    @SerializedName("activeProfile")
    val activeProfile: String? = null,
    @SerializedName("externalConfig")
    val externalConfig: Map<String, String>? = null,
    @SerializedName("coursesView")
    val coursesView: String? = null
)
