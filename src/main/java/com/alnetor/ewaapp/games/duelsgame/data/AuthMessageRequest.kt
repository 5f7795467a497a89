/*
 * Outgoing authentication message; Gson writes sessionId under the JSON key jwt, next to version.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class AuthMessageRequest(
    @SerializedName("jwt")
    val sessionId: String,
    val version: String
) : DuelOutputMessage()
