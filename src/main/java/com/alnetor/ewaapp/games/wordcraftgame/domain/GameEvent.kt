/*
 * Lifecycle stages that the interactor publishes for one word-crafting game.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

enum class GameEvent {
    START_GAME, IN_PROCCESS, FINISH
}
