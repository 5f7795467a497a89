/*
 * A word to translate, with the candidate translations and the one counted as right.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class Word(
    val id: String,
    val origin: String,
    val translations: List<String>,
    val rightTranslation: String,
)
