/*
 * Holds one player's duel result; every field, including the answer counts, may be null.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class ResultStatMessage(
    val playerId: String?,
    val reward: Int?,
    val correct: Int?,
    val incorrect: Int?,
) : DuelInputMessage()
