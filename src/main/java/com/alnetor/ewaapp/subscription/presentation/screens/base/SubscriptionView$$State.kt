/*
 * Implements SubscriptionView as a Moxy view state that turns each interface call into a command
 * object. The command's strategy decides whether it is kept in the command queue, and the call is
 * then forwarded to every attached view. Each method follows the same order: beforeApply, an early
 * return when no view is attached, the direct call on each view, then afterApply. Commands under
 * SkipStrategy are not stored, so they reach only views attached at call time. showPlans uses
 * AddToEndSingleStrategy, so its latest list is replayed to views that attach later.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.base

import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `SubscriptionView$$State` : MvpViewState<SubscriptionView>(), SubscriptionView {

    override fun showSuccess() {
        ShowSuccessCommand().run {
            // beforeApply runs before the view check so the strategy can record the command even
            // when no view is present, which is what lets a stored command survive until a view
            // attaches.
            viewCommands.beforeApply(this)

            // With no attached view the call ends here and afterApply is not reached.
            if (hasNotView()) return

            views.forEach {
                it.showSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgress(show: Boolean) {
        ShowProgressCommand(show).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showProgress(show)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showPlans(items: List<SubscriptionRealmItem>) {
        // Under AddToEndSingleStrategy, beforeApply drops any earlier showPlans command from the
        // queue and appends this one, so only the newest list is replayed.
        ShowPlansCommand(items).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showPlans(items)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(errorMessage: String) {
        ShowErrorCommand(errorMessage).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(errorMessage)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showFatalError(errorMessage: String) {
        ShowFatalErrorCommand(errorMessage).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showFatalError(errorMessage)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun goToUpdateGoogleServices() {
        GoToUpdateGoogleServicesCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.goToUpdateGoogleServices()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String)
        : ViewCommand<SubscriptionView>("showError",  SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class ShowFatalErrorCommand(val errorMessage: String)
        : ViewCommand<SubscriptionView>("showFatalError",  SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.showFatalError(errorMessage)
        }
    }

    inner class GoToUpdateGoogleServicesCommand()
        : ViewCommand<SubscriptionView>("goToUpdateGoogleServices",  SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.goToUpdateGoogleServices()
        }
    }

    inner class ShowSuccessCommand
        : ViewCommand<SubscriptionView>("showSuccess",  SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.showSuccess()
        }
    }

    inner class ShowProgressCommand(val show: Boolean)
        : ViewCommand<SubscriptionView>("showProgress",  SkipStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.showProgress(show)
        }
    }

    inner class ShowPlansCommand(val items: List<SubscriptionRealmItem>)
        : ViewCommand<SubscriptionView>("showPlans",  AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SubscriptionView) {
            mvpView.showPlans(items)
        }
    }
}
