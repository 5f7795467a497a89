/*
 * An incoming duel message that reports a failure; every one of its fields may be null.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class GameError(
    val errorType: String?,
    val message: String?,
    val MessageId: String?,
): DuelInputMessage()
