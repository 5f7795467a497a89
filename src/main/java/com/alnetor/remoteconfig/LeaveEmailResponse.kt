/*
 * Gson fills these three nullable counters from the JSON keys of the same names; any key that is
 * missing stays null.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class LeaveEmailResponse(
    @SerializedName("showAfterLesson")
    val showAfterLesson: Int? = null,
    @SerializedName("showAfterReader")
    val showAfterReader: Int? = null,
    @SerializedName("showAfterGame")
    val showAfterGame: Int? = null
)
