/*
 * Mirrors the advertising settings as Gson reads them from JSON. Every field is nullable, so a key
 * missing from the input stays null rather than taking a value.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class AdvertisingParamsResponse(
        @field:SerializedName("advertising") val advertising: Boolean? = null,
        @field:SerializedName("advertisingLessons") val advertisingLessons: Boolean? = null,
        @field:SerializedName("advertisingAfterLesson") val advertisingAfterLesson: Int? = null,
        @field:SerializedName("advertisingBooks") val advertisingBooks: Boolean? = null,
        @field:SerializedName("advertisingArticles") val advertisingArticles: Boolean? = null,
        @field:SerializedName("advertisingAfterArticles") val advertisingAfterArticles: Int? = null,
        @field:SerializedName("advertisingDuelsGames") val advertisingDuelsGames: Boolean? = null,
        @field:SerializedName("advertisingAfterDuelsGames") val advertisingAfterDuelsGames: Int? = null,
        @field:SerializedName("advertisingWordcraftGames") val advertisingWordcraftGames: Boolean? = null,
        @field:SerializedName("advertisingAfterWordcraftGames") val advertisingAfterWordcraftGames: Int? = null
)
