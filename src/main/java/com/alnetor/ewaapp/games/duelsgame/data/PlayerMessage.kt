/*
 * One player entry inside a started game, with its "_id" key read into id.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class PlayerMessage(
    @SerializedName("_id") val id: String?,
    val settings: PlayerSettingsMessage?,
) : DuelInputMessage()
