/*
 * Plain data holder for four lists, and every property defaults to an empty list.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain.model

data class Payload(
    val maze: List<Int> = emptyList(),
    val field: List<String> = emptyList(),
    val dimension: List<Int> = emptyList(),
    val words: List<List<Int>> = emptyList()
)
