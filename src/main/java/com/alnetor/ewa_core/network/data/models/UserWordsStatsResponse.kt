/*
 * Holds a user's word counts in four categories; every field is mutable and defaults to 0 when
 * unset.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UserWordsStatsResponse(
    @SerializedName("learning")
    var learning: Int = 0,
    @SerializedName("learned")
    var learned: Int = 0,
    @SerializedName("known")
    var known: Int = 0,
    @SerializedName("repeat")
    var repeat: Int = 0
)
