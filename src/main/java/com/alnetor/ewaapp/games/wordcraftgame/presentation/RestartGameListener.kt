package com.alnetor.ewaapp.games.wordcraftgame.presentation

import android.view.View

/**
 * Told by the restart and finish dialogs what the user chose.
 */
interface RestartGameListener {
    /** Restart chosen in the restart dialog during a game. */
    fun onRestartGame(view: View)
    /** Play again chosen on the finish dialog; a new game counts against the game limit. */
    fun onRestartWithGameCounter()
    /** Stop playing chosen on the finish dialog. */
    fun onDialogBackButtonClick()
}
