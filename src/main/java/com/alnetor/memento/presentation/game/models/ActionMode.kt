package com.alnetor.memento.presentation.game.models

/**
 * What the game screen's action button does: show the rules before the game, restart after it.
 */
enum class ActionMode {
    RULES,
    RESTART
}
