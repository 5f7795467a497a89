package com.alnetor.ewa_core.data

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.google.gson.annotations.SerializedName

/**
 * Gson does not run these defaults here, so a missing or unrecognised languageLevel arrives as
 * null, not UNKNOWN; readers take null as UNKNOWN.
 */
data class UserSettingsResponse(
    @SerializedName("setCount")
    var setCount: Int = 0,
    @SerializedName("name")
    var name: String?,
    @SerializedName("languageLevel")
    var languageLevel: SettingsLanguageLevel? = SettingsLanguageLevel.UNKNOWN,
    @SerializedName("contentAgeRating")
    var contentAgeRating: String,
    @SerializedName("dailyActivityGoal")
    val dailyActivityGoal: Long = 0,
    @SerializedName("avatar")
    val avatar: String? = null
)
