/*
 * Moxy view state for DevSettingsView. Every view call is wrapped in a ViewCommand and passed
 * through viewCommands before it reaches the attached views, so it can be kept and replayed as its
 * strategy decides. Each override uses the same order: beforeApply, an early return when no view
 * is attached, forwarding to each view, then afterApply. Each command's strategy matches the
 * annotation on the same method in DevSettingsView: AddToEndSingle for the item list, OneExecution
 * for the toast, dialogs and surveys launcher, and Skip for copying and for opening remote config
 * or experiments.
 */
package com.alnetor.ewaapp.devsettings.ui.settings

import com.alnetor.recyclerview.IListItem
import com.alnetor.remoteconfig.SourceType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `DevSettingsView$$State` : MvpViewState<DevSettingsView>(), DevSettingsView {

    override fun showItems(items: List<IListItem>) {
        ShowItemsCommand(items).run {
            // beforeApply runs before the view check, so a command is queued even while no view is
            // attached. A toast requested while no view is attached stays queued and shows once a
            // view attaches again.
            viewCommands.beforeApply(this)

            // Returning here also skips afterApply, so a one-execution command is not removed
            // until it has reached a view.
            if (hasNotView()) return

            views.forEach { it.showItems(items) }

            // afterApply lets the strategy drop commands that must not be replayed, such as a
            // one-execution command that has just run.
            viewCommands.afterApply(this)
        }
    }

    override fun showToast(text: String) {
        ShowToastCommand(text).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showToast(text) }

            viewCommands.afterApply(this)
        }
    }

    override fun openCachedDialogs() {
        OpenCachedDialogsCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openCachedDialogs() }

            viewCommands.afterApply(this)
        }
    }

    override fun showRateDialog() {
        ShowRateDialogCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showRateDialog() }

            viewCommands.afterApply(this)
        }
    }

    override fun copyValue(value: String) {
        CopyValueCommand(value).run {
            // Under SkipStrategy, a copy requested while no view is attached is dropped and never
            // delivered later.
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.copyValue(value) }

            viewCommands.afterApply(this)
        }
    }

    override fun openRemoteConfig(sourceType: SourceType) {
        OpenRemoteConfigCommand(sourceType).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openRemoteConfig(sourceType) }

            viewCommands.afterApply(this)
        }
    }

    override fun openExperiments() {
        OpenExperimentsCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openExperiments() }

            viewCommands.afterApply(this)
        }
    }

    override fun openSurveysLauncher() {
        OpenSurveysLauncherCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openSurveysLauncher() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest ShowItemsCommand, so a view that attaches again
     * gets just the newest list, not every earlier one.
     */
    inner class ShowItemsCommand(val items: List<IListItem>) :
        ViewCommand<DevSettingsView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.showItems(items)
        }
    }

    /**
     * OneExecutionStateStrategy shows the toast once and then drops it, so it is not shown again
     * on each reattach.
     */
    inner class ShowToastCommand(val text: String) :
        ViewCommand<DevSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.showToast(text)
        }
    }

    inner class OpenCachedDialogsCommand :
        ViewCommand<DevSettingsView>("openCachedDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.openCachedDialogs()
        }
    }

    inner class ShowRateDialogCommand :
    ViewCommand<DevSettingsView>("showRateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.showRateDialog()
        }
    }

    inner class CopyValueCommand(val value: String) : ViewCommand<DevSettingsView>("copyValue", SkipStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.copyValue(value)
        }
    }

    /**
     * These navigation commands use SkipStrategy, so they never reach a view that attaches later,
     * and a screen is not reopened on reattach.
     */
    inner class OpenRemoteConfigCommand(val sourceType: SourceType) : ViewCommand<DevSettingsView>("openRemoteConfig", SkipStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.openRemoteConfig(sourceType)
        }
    }

    inner class OpenExperimentsCommand : ViewCommand<DevSettingsView>("openExperiments", SkipStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.openExperiments()
        }
    }
    /**
     * Unlike openExperiments, this uses one-execution, so a launch requested with no view attached
     * waits for the next view.
     */
    inner class OpenSurveysLauncherCommand : ViewCommand<DevSettingsView>("openSurveysLauncher", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DevSettingsView) {
            mvpView.openSurveysLauncher()
        }
    }
}
