package com.alnetor.ewa_core.games

/**
 * The games; names are part of the restriction counters' preference keys.
 */
enum class GameType {
    DUEL,
    WORD_CRAFT,
    MEMENTO
}
