/*
 * Holds a "GameFinished" frame: the outcome and a stats list, either of which may be absent.
 */
package com.alnetor.ewaapp.games.duelsgame.data

data class GameFinishedMessage(
    val result: ResultMessage?,
    val stats: List<ResultStatMessage>?,
) : DuelInputMessage()
