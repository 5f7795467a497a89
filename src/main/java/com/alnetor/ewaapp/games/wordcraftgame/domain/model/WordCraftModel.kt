/*
 * Groups a game id, a Payload, TranslateModel words and players, and its defaults describe an
 * empty game.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class WordCraftModel(
    val gameId: String = "",
    val payload: Payload = Payload(),
    val words: List<TranslateModel> = emptyList(),
    val player: List<WordCraftPlayer> = emptyList(),
)
