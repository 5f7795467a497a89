/*
 * Acts as the ThemesView the presenter calls. Each call becomes a command that the command queue
 * records by its strategy before it is sent to every attached view. Moxy later replays recorded
 * commands to views that attach, so a list survives reattachment while skip commands do not.
 */
package com.alnetor.memento.presentation.themes

import com.alnetor.recyclerview.IListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ThemesView$$State` : MvpViewState<ThemesView>(), ThemesView {

    override fun showItems(items: List<IListItem>) {
        val command = ShowItemsCommand(items)
        // Recorded before the view check, so the list is kept even with no view and delivered on
        // attach.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped along with the forwarding.
        if (hasNotView()) return

        views.forEach { it.showItems(items) }

        viewCommands.afterApply(command)
    }

    override fun openGame(id: String) {
        val command = OpenGameCommand(id)
        // SkipStrategy keeps nothing here, so the early return below means the open call never
        // reaches a view.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openGame(id) }

        viewCommands.afterApply(command)
    }

    override fun showSubscriptionScreen() {
        val command = ShowSubscriptionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSubscriptionScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Replays the saved list through apply when a view attaches.
     */
    inner class ShowItemsCommand(val items: List<IListItem>) :
        ViewCommand<ThemesView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ThemesView) { mvpView.showItems(items) }
    }

    /**
     * Holds the id only for this one delivery and is not replayed.
     */
    inner class OpenGameCommand(val id: String) :
        ViewCommand<ThemesView>("openGame", SkipStrategy::class.java) {
        override fun apply(mvpView: ThemesView) { mvpView.openGame(id) }
    }

    inner class ShowSubscriptionScreenCommand :
        ViewCommand<ThemesView>("showSubscriptionScreen", SkipStrategy::class.java) {
        /**
         * Like OpenGameCommand, this has no payload and is never kept for later views.
         */
        override fun apply(mvpView: ThemesView) = mvpView.showSubscriptionScreen()
    }
}
