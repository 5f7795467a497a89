/*
 * Gson model for the two banner flags; a missing key leaves its field null.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class BannerParamsResponse(
    @field:SerializedName("banner") val banner: Boolean? = null,
    @field:SerializedName("bannerBooks") val bannerBooks: Boolean? = null
)
