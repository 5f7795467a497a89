/*
 * Implements WordCraftView as a Moxy view-state: each call wraps its arguments in a ViewCommand,
 * lets that command's strategy record or ignore it, forwards the call to every attached view, then
 * lets the strategy settle the queue. When a view attaches later, Moxy replays the recorded
 * commands through their apply methods, so the inner classes are the stored form of a call and the
 * overrides are the live path. Every override follows the same four steps, and every command's
 * strategy matches the annotation on the interface method, which keeps live and replayed behaviour
 * the same.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.remoteconfig.WordcraftHintIconBulb
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Relies on the command queue (viewCommands) and the set of attached views (views) inherited from
 * MvpViewState; both are consulted on every call below.
 */
class `WordCraftView$$State` : MvpViewState<WordCraftView>(), WordCraftView {
    /**
     * Stored form of toggleProgress; under OneExecutionStateStrategy it waits in the queue while
     * no view is attached and is removed once applied.
     */
    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<WordCraftView>("toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.toggleProgress(show)
        }
    }

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // Recording happens before the view check, so the strategy sees the command even when
        // nothing is attached; this is what lets a detached screen catch up on one-execution and
        // add-to-end-single commands later.
        viewCommands.beforeApply(command)
        // With nothing attached this returns before afterApply, leaving a one-execution command
        // queued. Example: toggleProgress(true) then toggleProgress(false) while detached queues
        // both in order; the attaching view gets true then false, and both are then removed.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly rather than through command.apply; the effect
        // is the same.
        for (view in views) {
            view.toggleProgress(show)
        }
        // For OneExecutionStateStrategy this removes the command just delivered, so a view
        // attaching afterwards does not see it again.
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand : ViewCommand<WordCraftView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showMessage()
        }
    }

    override fun showMessage() {
        val command = ShowMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRepaetSendResultDialogCommand :
        ViewCommand<WordCraftView>("showRepaetSendResultDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showRepaetSendResultDialog()
        }
    }

    override fun showRepaetSendResultDialog() {
        val command = ShowRepaetSendResultDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRepaetSendResultDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, recording removes any earlier InitGridCommand from the queue
     * and appends this one; the command class, not its arguments, decides what counts as a
     * duplicate, so only the newest grid data and language code are replayed.
     */
    inner class InitGridCommand(val gridData: InitGridData, val languageToLearnCode: String) :
        ViewCommand<WordCraftView>("initGrid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.initGrid(gridData, languageToLearnCode)
        }
    }

    override fun initGrid(gridData: InitGridData, languageToLearnCode: String) {
        val command = InitGridCommand(gridData, languageToLearnCode)
        // Even with no view attached this updates the queue, so a grid built while the screen is
        // detached appears as soon as a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initGrid(gridData, languageToLearnCode)
        }
        viewCommands.afterApply(command)
    }

    inner class InitGuessedWordsCommand(
        val originalAndTransLateWords: List<OriginalAndTranslateWords>,
        val languageToLearnCode: String,
    ) :
        ViewCommand<WordCraftView>("initGuessedWords", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.initGuessedWords(originalAndTransLateWords, languageToLearnCode)
        }
    }

    override fun initGuessedWords(
        originalAndTransLateWords: List<OriginalAndTranslateWords>,
        languageToLearnCode: String,
    ) {
        val command = InitGuessedWordsCommand(originalAndTransLateWords, languageToLearnCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initGuessedWords(originalAndTransLateWords, languageToLearnCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: updateProgressViews(0.25, 1, 4) and then (0.5, 2, 4) while detached leave only the
     * second command queued, so an attaching view shows 0.5, 2 and 4 and never sees the first
     * values.
     */
    inner class UpdateProgressViewsCommand(
        val progress: Float,
        val guestedWords: Int,
        val allWords: Int,
    ) : ViewCommand<WordCraftView>("updateProgressViews", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.updateProgressViews(progress, guestedWords, allWords)
        }
    }

    override fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int) {
        val command = UpdateProgressViewsCommand(progress, guestedWords, allWords)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateProgressViews(progress, guestedWords, allWords)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the earlier queued list, so separate calls do not accumulate; a
     * reattaching view receives only the last cellsState passed.
     */
    inner class UpdateWordsOnGridCommand(val cellsState: List<CellStateModel>) :
        ViewCommand<WordCraftView>("updateWordsOnGrid", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.updateWordsOnGrid(cellsState)
        }
    }

    override fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        val command = UpdateWordsOnGridCommand(cellsState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateWordsOnGrid(cellsState)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay even though it has no arguments, so an attaching view runs one refresh,
     * placed in the queue according to when it was last called.
     */
    inner class RefreshGridViewAndCellsViewCommand :
        ViewCommand<WordCraftView>("refreshGridViewAndCellsView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.refreshGridViewAndCellsView()
        }
    }

    override fun refreshGridViewAndCellsView() {
        val command = RefreshGridViewAndCellsViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.refreshGridViewAndCellsView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply, so this dialog
     * reaches only views attached right now; a word passed while detached is never shown.
     */
    inner class ShowWrongWordDialogCommand(val word: String) :
        ViewCommand<WordCraftView>("showWrongWordDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showWrongWordDialog(word)
        }
    }

    override fun showWrongWordDialog(word: String) {
        val command = ShowWrongWordDialogCommand(word)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWrongWordDialog(word)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same replace-and-append rule as InitGuessedWordsCommand, but is a different
     * command class, so both are kept and both are replayed.
     */
    inner class UpdateGuestedWordsCommand(val guestedWords: List<String>) :
        ViewCommand<WordCraftView>("updateGuestedWords", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.updateGuestedWords(guestedWords)
        }
    }

    override fun updateGuestedWords(guestedWords: List<String>) {
        val command = UpdateGuestedWordsCommand(guestedWords)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateGuestedWords(guestedWords)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The score dialog is never queued; if no view is attached when this is called, a later attach
     * does not show it.
     */
    inner class ShowFinishDialogCommand(val scores: Int) :
        ViewCommand<WordCraftView>("showFinishDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showFinishDialog(scores)
        }
    }

    override fun showFinishDialog(scores: Int) {
        val command = ShowFinishDialogCommand(scores)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFinishDialog(scores)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRateDialogCommand : ViewCommand<WordCraftView>("showRateDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showRateDialog()
        }
    }

    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRateDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRestartGameDialogCommand :
        ViewCommand<WordCraftView>("showRestartGameDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showRestartGameDialog()
        }
    }

    override fun showRestartGameDialog() {
        val command = ShowRestartGameDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRestartGameDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skipping means a hint is not shown again when the screen is recreated; the origin string is
     * passed through unchanged.
     */
    inner class ShowHintCommand(val origin: String) : ViewCommand<WordCraftView>("showHint", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showHint(origin)
        }
    }

    override fun showHint(origin: String) {
        val command = ShowHintCommand(origin)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHint(origin)
        }
        viewCommands.afterApply(command)
    }

    inner class HideDialogOfChoseCommand : ViewCommand<WordCraftView>("hideDialogOfChose", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.hideDialogOfChose()
        }
    }

    override fun hideDialogOfChose() {
        val command = HideDialogOfChoseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideDialogOfChose()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the next three ad-related commands all use SkipStrategy, so an ad request made
     * while detached is dropped, not deferred.
     */
    inner class ShowAdDialogCommand : ViewCommand<WordCraftView>("showAdDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showAdDialog()
        }
    }

    override fun showAdDialog() {
        val command = ShowAdDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAdDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class SkipInterstitialAdsCommand :
        ViewCommand<WordCraftView>("skipInterstitialAds", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.skipInterstitialAds()
        }
    }

    override fun skipInterstitialAds() {
        val command = SkipInterstitialAdsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.skipInterstitialAds()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInterstitialAdsIfReadyCommand :
        ViewCommand<WordCraftView>("showInterstitialAdsIfReady", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showInterstitialAdsIfReady()
        }
    }

    override fun showInterstitialAdsIfReady() {
        val command = ShowInterstitialAdsIfReadyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInterstitialAdsIfReady()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInterstitialAdvertisingCommand :
        ViewCommand<WordCraftView>("showInterstitialAdvertising", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showInterstitialAdvertising()
        }
    }

    override fun showInterstitialAdvertising() {
        val command = ShowInterstitialAdvertisingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInterstitialAdvertising()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A close requested while no view is attached does not fire later when a view attaches.
     */
    inner class CloseScreenCommand : ViewCommand<WordCraftView>("closeScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.closeScreen()
        }
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeScreen()
        }
        viewCommands.afterApply(command)
    }


    inner class TryShowLeaveDialogCommand :
        ViewCommand<WordCraftView>("tryShowLeaveDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.tryShowLeaveDialog()
        }
    }

    override fun tryShowLeaveDialog() {
        val command = TryShowLeaveDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.tryShowLeaveDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * countBeforeEmailDialog reaches only views attached now; a view attaching later gets no
     * router setup from this state unless initRouter is called again.
     */
    inner class InitRouterCommand(val countBeforeEmailDialog: Int) :
        ViewCommand<WordCraftView>("initRouter", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.initRouter(countBeforeEmailDialog)
        }
    }

    override fun initRouter(countBeforeEmailDialog: Int) {
        val command = InitRouterCommand(countBeforeEmailDialog)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initRouter(countBeforeEmailDialog)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionScreenCommand :
        ViewCommand<WordCraftView>("showSubscriptionScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showSubscriptionScreen()
        }
    }

    override fun showSubscriptionScreen() {
        val command = ShowSubscriptionScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSubscriptionScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only hint-related command kept for replay; each call replaces the queued entry
     * with the newest icon variant.
     */
    inner class ShowHintVariantCommand(val wordcraftHintIconBulb: WordcraftHintIconBulb) :
        ViewCommand<WordCraftView>("showHintVariant", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.showHintVariant(wordcraftHintIconBulb)
        }
    }

    override fun showHintVariant(wordcraftHintIconBulb: WordcraftHintIconBulb) {
        val command = ShowHintVariantCommand(wordcraftHintIconBulb)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHintVariant(wordcraftHintIconBulb)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Animation start and stop are both skipped when detached, so an attaching view gets the icon
     * from ShowHintVariantCommand but no animation, whichever of the two was called last.
     */
    inner class AnimateHintCommand :
        ViewCommand<WordCraftView>("animateHint", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.animateHint()
        }
    }

    override fun animateHint() {
        val command = AnimateHintCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.animateHint()
        }
        viewCommands.afterApply(command)
    }

    inner class StopHintAnimationCommand :
        ViewCommand<WordCraftView>("stopHintAnimation", SkipStrategy::class.java) {
        override fun apply(mvpView: WordCraftView) {
            mvpView.stopHintAnimation()
        }
    }

    /**
     * A stop sent while detached is lost; because animateHint is also never queued, no replay can
     * leave an attaching view animating.
     */
    override fun stopHintAnimation() {
        val command = StopHintAnimationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.stopHintAnimation()
        }
        viewCommands.afterApply(command)
    }
}
