/*
 * Outcome of checking a word against the game's word list.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

enum class WordOnGridState {
    APPROPRIATE_WORD,
    UNSUITED_WORD,
    WRONG_WORD
}
