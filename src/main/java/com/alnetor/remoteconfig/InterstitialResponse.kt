/*
 * Gson reads remote interstitial ad settings into this class, matching each JSON key named in
 * @SerializedName to a property. Most settings pair a Boolean switch for a content area with an
 * Int count for that same area.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null rather than false or zero, and readers must handle null themselves.
 */
data class InterstitialResponse(
    @SerializedName("interstitial")
    val interstitial: Boolean? = null,
    @SerializedName("interstitialLessons")
    val interstitialLessons: Boolean? = null,
    @SerializedName("interstitialAfterLesson")
    val interstitialAfterLesson: Int? = null,
    @SerializedName("interstitialBooks")
    val interstitialBooks: Boolean? = null,
    @SerializedName("interstitialAfterBooks")
    val interstitialAfterBooks: Int? = null,
    @SerializedName("interstitialArticles")
    val interstitialArticles: Boolean? = null,
    @SerializedName("interstitialAfterArticles")
    val interstitialAfterArticles: Int? = null,
    @SerializedName("interstitialDuelsGames")
    val interstitialDuelsGames: Boolean? = null,
    @SerializedName("interstitialAfterDuelsGames")
    val interstitialAfterDuelsGames: Int? = null,
    @SerializedName("interstitialWordcraftGames")
    val interstitialWordcraftGames: Boolean? = null,
    @SerializedName("interstitialAfterWordcraftGames")
    val interstitialAfterWordcraftGames: Int? = null,
    @SerializedName("intersititalWords")
    val intersititalWords: Boolean? = null,
    @SerializedName("interstitialAfterWordsLearned")
    val interstitialAfterWordsLearned: Int? = null,
    @SerializedName("interstitialDaysAfterRegistration")
    val interstitialDaysAfterRegistration: Int? = null,
)
