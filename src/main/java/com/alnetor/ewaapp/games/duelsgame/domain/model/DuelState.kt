/*
 * Lists the duel screen's phases; Result carries the finished game and Error carries the failure
 * that stopped it.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

sealed class DuelState {
    object Prepare : DuelState()
    object Search: DuelState()
    object Challenge : DuelState()
    data class Result(val gameFinished: GameFinished) : DuelState()
    data class Error(val error: Throwable): DuelState()
}
