/*
 * Maps the strings "win", "draw" and "loose" to these constants; Gson yields null for any other
 * value.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

enum class ResultMessage {
    @SerializedName("win")
    WIN,

    @SerializedName("draw")
    DRAW,

    @SerializedName("loose")
    LOOSE
}
