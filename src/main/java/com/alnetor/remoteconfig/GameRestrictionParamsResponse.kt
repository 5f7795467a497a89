/*
 * Gson target for the per-game limits; a field absent from the JSON stays null rather than -1.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class GameRestrictionParamsResponse(
    @SerializedName("duels")
    val duels: Int? = null,
    @SerializedName("wordcraft")
    val wordcraft: Int? = null,
    @SerializedName("memento")
    val memento: Int? = null
)
