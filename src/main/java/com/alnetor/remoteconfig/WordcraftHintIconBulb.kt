/*
 * Wordcraft hint icon choices that Gson reads from JSON names.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

enum class WordcraftHintIconBulb {
    @SerializedName("bulb") BULB,
    @SerializedName("question") QUESTION
}
