package com.alnetor.ewaapp.games.wordcraftgame.domain.model

/**
 * A player of a started game, by the server's player id.
 */
data class WordCraftPlayer(val playerId: String)
