/*
 * Extends Cicerone's BaseRouter with navigation calls that each turn into a batch of commands.
 * Every batch is posted to the main-thread handler, so it runs later on the main looper and never
 * inside the caller. DialogScreen instances become ShowDialog commands. Root operations start with
 * BackTo(null) to clear back to the root.
 */
package com.alnetor.navigation

import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

@Suppress("TooManyFunctions")
open class EwaRouter : BaseRouter() {

    /**
     * Each public call is queued here, so batches run one after another in posting order on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showDialog(screen: DialogScreen) {
        executeCommandsAsync(ShowDialog(screen))
    }

    fun newRootChain(vararg screens: Screen, completed: (() -> Unit)? = null) {
        // For (A, B) where B is a DialogScreen, the list is BackTo(null), Replace(A),
        // ShowDialog(B). A first screen is always Replace, even if it is a dialog. With no
        // screens, only BackTo(null) runs.
        val commandList: List<Command> = listOf(BackTo(null)) + screens.mapIndexed { i, screen ->
            when {
                i == 0 -> Replace(screen)
                screen is DialogScreen -> ShowDialog(screen)
                else -> Forward(screen)
            }
        }

        executeCommandsAsync(*commandList.toTypedArray(), completed = completed)
    }

    fun navigateTo(screen: Screen) {
        executeCommandsAsync(Forward(screen))
    }

    fun newRootScreen(screen: Screen, completed: (() -> Unit)? = null) {
        executeCommandsAsync(
            BackTo(null),
            Replace(screen),
            completed = completed
        )
    }

    fun replaceScreen(screen: Screen) {
        executeCommandsAsync(Replace(screen))
    }

    fun backTo(screen: Screen?) {
        executeCommandsAsync(BackTo(screen))
    }

    fun newChain(vararg screens: Screen) {
        val commands = screens.map { screen ->
            when (screen) {
                is DialogScreen -> ShowDialog(screen)
                else -> Forward(screen)
            }
        }
        executeCommandsAsync(*commands.toTypedArray())
    }

    fun finishChain() {
        // After clearing to the root, Back leaves the root as well.
        executeCommandsAsync(
            BackTo(null),
            Back()
        )
    }

    fun exit() {
        executeCommandsAsync(Back())
    }

    private fun executeCommandsAsync(vararg commands: Command, completed: (() -> Unit)? = null) {
        mainHandler.post {
            executeCommands(*commands)
            // Runs in the same posted runnable, right after the commands have executed.
            completed?.invoke()
        }
    }

}
