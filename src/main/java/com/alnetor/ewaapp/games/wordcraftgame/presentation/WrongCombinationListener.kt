/*
 * Callback interface with a single method that takes no arguments.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

interface WrongCombinationListener {
    fun wrongCombinationListener()
}
