package com.alnetor.ewaapp.games.wordcraftgame.presentation

/**
 * Told when the restart dialog is closed without restarting, for analytics.
 */
interface CancelTappedEventListener {
    fun sendTapEvent()
}
