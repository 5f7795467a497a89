/*
 * An incoming message that ends the duel with its outcome and each player's final stats.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameFinished(
    val result: Result,
    val stats: List<FinishedPlayerStat>,
): DuelInputMessage()
