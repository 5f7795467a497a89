/*
 * Wraps a FinishPayload with a game id and a type tag that defaults to FinishGame.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class FinishStats(val type: String = "FinishGame", val gameId: String, val payload: FinishPayload)
