/*
 * Sits between a presenter and its views and implements the same ChooseGameView interface. Each
 * call is wrapped in a command object, recorded in the inherited viewCommands queue and then
 * forwarded to each attached view. Every method follows the same order: build the command, let its
 * strategy place it in the queue, return early if no view is attached, call each view directly,
 * then let the strategy finish. Each inner command class carries its call's arguments, and its
 * apply replays the call on a view that attaches later.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.recyclerview.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Inherits views and viewCommands from MvpViewState. A presenter calls this object rather than a
 * view, so calls made while no view is attached are still kept.
 */
class `ChooseGameView$$State` : MvpViewState<ChooseGameView>(), ChooseGameView {

    override fun showItems(items: List<IListItem>) {
        val command = ShowItemsCommand(items)
        // beforeApply runs the command's strategy before any view sees it. AddToEndSingleStrategy
        // removes an earlier ShowItemsCommand and appends this one, so the queue holds at most one
        // item list.
        viewCommands.beforeApply(command)

        // With no attached view, the command stays queued and afterApply is skipped; the queue
        // replays it to the next view that attaches.
        if (hasNotView()) return

        // Views are called directly rather than through the command, so the queued command and the
        // live call receive the same list instance.
        views.forEach { view ->
            view.showItems(items)
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so a view attached
        // later still receives the last list.
        viewCommands.afterApply(command)
    }

    override fun openChooseAvatar() {
        val command = OpenChooseAvatarCommand()
        // OneExecutionStateStrategy appends this command to the end of the queue without removing
        // earlier ones.
        viewCommands.beforeApply(command)

        // If no view is attached, the pending navigation waits in the queue and runs once when a
        // view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.openChooseAvatar()
        }

        // afterApply removes a one-shot command once views have run it, so re-attaching a view
        // does not open the avatar screen again.
        viewCommands.afterApply(command)
    }

    override fun openDialogOfChoose() {
        val command = OpenDialogOfChooseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openDialogOfChoose()
        }

        viewCommands.afterApply(command)
    }

    override fun openWordCraftDialogOfChoose() {
        val command = OpenWordCraftDialogOfChooseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openWordCraftDialogOfChoose()
        }

        viewCommands.afterApply(command)
    }

    override fun openGame() {
        val command = OpenGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openGame()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        // The message is stored in the command, so a queued error can still be shown after a view
        // attaches.
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(errorMessage)
        }

        // The error leaves the queue after display; showing it again needs a new showError call.
        viewCommands.afterApply(command)
    }

    override fun watchOnWordCraftAd() {
        val command = WatchOnWordCraftAdCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.watchOnWordCraftAd()
        }

        viewCommands.afterApply(command)
    }

    override fun watchOnDuelAd() {
        val command = WatchOnDuelAdCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.watchOnDuelAd()
        }

        // As with the other one-shot commands, removal here means re-attaching a view does not
        // start the duel ad again.
        viewCommands.afterApply(command)
    }

    override fun showSubscriptionScreen() {
        val command = ShowSubscriptionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSubscriptionScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun showStartDuel() {
        val command = ShowStartDuelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showStartDuel()
        }

        viewCommands.afterApply(command)
    }

    override fun showStartWorCraftGame() {
        val command = ShowStartWorCraftGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showStartWorCraftGame()
        }

        viewCommands.afterApply(command)
    }

    override fun showAdDialog() {
        val command = ShowAdDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAdDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list so that apply can replay it; AddToEndSingleStrategy uses this command's class
     * to find and replace an earlier one.
     */
    inner class ShowItemsCommand(val items: List<IListItem>) : ViewCommand<ChooseGameView>(
        "showItems",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showItems(items)
        }
    }

    /**
     * Commands without arguments carry only their name and strategy, and apply just repeats the
     * matching view call.
     */
    inner class OpenChooseAvatarCommand : ViewCommand<ChooseGameView>(
        "openChooseAvatar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.openChooseAvatar()
        }
    }

    inner class OpenDialogOfChooseCommand : ViewCommand<ChooseGameView>(
        "openDialogOfChoose",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.openDialogOfChoose()
        }
    }

    inner class OpenWordCraftDialogOfChooseCommand : ViewCommand<ChooseGameView>(
        "openWordCraftDialogOfChoose",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.openWordCraftDialogOfChoose()
        }
    }

    inner class OpenGameCommand : ViewCommand<ChooseGameView>(
        "openGame",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.openGame()
        }
    }

    /**
     * Holds the error text, so a replay shows the same message the presenter passed.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<ChooseGameView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class WatchOnWordCraftAdCommand : ViewCommand<ChooseGameView>(
        "watchOnWordCraftAd",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.watchOnWordCraftAd()
        }
    }

    inner class WatchOnDuelAdCommand : ViewCommand<ChooseGameView>(
        "watchOnDuelAd",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.watchOnDuelAd()
        }
    }

    inner class ShowSubscriptionScreenCommand : ViewCommand<ChooseGameView>(
        "showSubscriptionScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showSubscriptionScreen()
        }
    }

    inner class ShowStartDuelCommand : ViewCommand<ChooseGameView>(
        "showStartDuel",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showStartDuel()
        }
    }

    inner class ShowStartWorCraftGameCommand : ViewCommand<ChooseGameView>(
        "showStartWorCraftGame",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showStartWorCraftGame()
        }
    }

    inner class ShowAdDialogCommand : ViewCommand<ChooseGameView>(
        "showAdDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ChooseGameView) {
            mvpView.showAdDialog()
        }
    }
}
