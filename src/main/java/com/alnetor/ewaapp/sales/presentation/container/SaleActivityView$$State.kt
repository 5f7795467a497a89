/*
 * Sits between SaleActivityPresenter and its views: each call becomes a command handed to the
 * queue, is applied to every attached view, then is released; with no view attached it stays
 * queued.
 */
package com.alnetor.ewaapp.sales.presentation.container

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SaleActivityView$$State` : MvpViewState<SaleActivityView>(), SaleActivityView {

    inner class OpenSaleCommand(val sourcePage: String) :
        ViewCommand<SaleActivityView>("openSale", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleActivityView) {
            mvpView.openSale(sourcePage)
        }
    }

    override fun openSale(sourcePage: String) {
        val command = OpenSaleCommand(sourcePage)
        // The command is queued before the view check, so a call made while no view is attached
        // reaches the view once it attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSale(sourcePage) }

        // Under OneExecutionStateStrategy this drops the command, so reattaching does not open the
        // sale again.
        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<SaleActivityView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SaleActivityView) {
            mvpView.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

}
