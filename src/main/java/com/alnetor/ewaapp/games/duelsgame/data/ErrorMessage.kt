/*
 * Holds the fields of an "Error" frame, each nullable since the server may omit it.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class ErrorMessage(
    val errorType: String?,
    val message: String?,
    val eventId: String?,
) : DuelInputMessage()
