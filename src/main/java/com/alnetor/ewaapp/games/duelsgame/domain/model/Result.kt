/*
 * The outcome of a finished duel, carried inside the GameFinished message.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

enum class Result {
    WIN,
    DRAW,
    LOOSE
}
