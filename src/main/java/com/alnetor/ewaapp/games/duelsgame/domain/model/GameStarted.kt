/*
 * An incoming message that opens a duel with its id, duration, players and word list.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameStarted(
    val duelId: String,
    val isBotGame: Boolean,
    val duration: Long,
    val players: List<Player>,
    val words: List<Word>,
): DuelInputMessage()
