/*
 * Holds the matched words and the hint count that FinishStats carries.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class FinishPayload(val matchedWords: List<String>, val usedHints: Int)
