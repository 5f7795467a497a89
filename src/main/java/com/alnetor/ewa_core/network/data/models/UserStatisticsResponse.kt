/*
 * Wraps the word statistics object that arrives under the JSON key words.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UserStatisticsResponse(
    @SerializedName("words") val words: UserWordsStatisticsResponse
)
