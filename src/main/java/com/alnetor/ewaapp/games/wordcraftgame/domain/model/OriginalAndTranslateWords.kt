/*
 * Pairs a word with its translation, and isActive feeds GameState.progress.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class OriginalAndTranslateWords(val id: String, val original: String, val translation: String, var isActive: Boolean = false)
