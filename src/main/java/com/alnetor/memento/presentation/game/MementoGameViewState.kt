/*
 * Sits between the presenter and any attached MementoGameView instances and holds a command queue
 * that lets views attaching later catch up. Each interface method wraps its arguments in a
 * ViewCommand, hands it to the queue, forwards the call to every attached view, then reports
 * completion to the queue. The queue's strategy per command decides what is kept. State-like calls
 * are reduced to their latest value, while rules, result, scroll-reset and progress calls reach
 * only the views attached at that moment.
 */
package com.alnetor.memento.presentation.game

import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.presentation.game.models.GridParameters
import com.alnetor.recyclerview.IListItem
import java.util.HashMap
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The backtick name with dollar signs is the one Moxy's runtime looks up for MementoGameView, so
 * renaming the class or the interface breaks that link.
 */
class `MementoGameView$$State` :
    MvpViewState<MementoGameView>(), MementoGameView {
    override fun showGridItems(gridItems: List<IListItem>) {
        // The command is built even when no view is attached, because the queue still has to
        // record it for later replay.
        val command = ShowGridItemsCommand(gridItems)
        // beforeApply runs the command's strategy first, so with AddToEndSingleStrategy any older
        // showGridItems entry is replaced before this one is stored.
        viewCommands.beforeApply(command)

        // With no view attached, returning here leaves the command queued but unapplied, and the
        // next view to attach receives it on restore.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same list instance; a caller that mutates it afterwards
        // also changes what gets replayed later.
        views.forEach { it.showGridItems(gridItems) }

        // afterApply runs only once the views have been called, giving the strategy a chance to
        // adjust the queue after delivery.
        viewCommands.afterApply(command)
    }

    override fun showCarouselItems(carouselItems: List<IListItem>) {
        val command = ShowCarouselItemsCommand(carouselItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCarouselItems(carouselItems) }

        viewCommands.afterApply(command)
    }

    override fun showGameTitle(title: String) {
        val command = ShowGameTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showGameTitle(title) }

        viewCommands.afterApply(command)
    }

    override fun setGridParameters(gridParameters: GridParameters) {
        val command = SetGridParametersCommand(gridParameters)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setGridParameters(gridParameters) }

        viewCommands.afterApply(command)
    }

    override fun setCarouselVisibility(isVisible: Boolean) {
        val command = SetCarouselVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setCarouselVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    override fun setActionButtonText(text: String) {
        val command = SetActionButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setActionButtonText(text) }

        viewCommands.afterApply(command)
    }

    override fun showRules(gameId: String, source: MementoAnalyticsEvent.Rules.Visited.Source) {
        val command = ShowRulesCommand(gameId, source)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRules(gameId, source) }

        viewCommands.afterApply(command)
    }

    override fun showResult(
        gameId: String,
        reward: Int,
        wordsWithErrors: HashMap<String, Int>
    ) {
        // The wordsWithErrors map is stored by reference in the command, though SkipStrategy keeps
        // the command from being replayed afterwards.
        val command = ShowResultCommand(gameId, reward, wordsWithErrors)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showResult(gameId, reward, wordsWithErrors) }

        viewCommands.afterApply(command)
    }

    override fun resetCarouselScroll() {
        // Takes no arguments, so every call yields an identical command under the same tag.
        val command = ResetCarouselScrollCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.resetCarouselScroll() }

        viewCommands.afterApply(command)
    }

    override fun toggleProgress(isVisible: Boolean) {
        val command = ToggleProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toggleProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command carries a tag equal to the interface method name. AddToEndSingleStrategy
     * matches on this tag to drop earlier commands, so each tag must stay unique per method.
     */
    inner class ShowGridItemsCommand(val gridItems: List<IListItem>) :
        ViewCommand<MementoGameView>(
            "showGridItems", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.showGridItems(gridItems)
        }
    }

    inner class ShowCarouselItemsCommand(val carouselItems: List<IListItem>) :
        ViewCommand<MementoGameView>(
            "showCarouselItems", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.showCarouselItems(carouselItems)
        }
    }

    inner class ShowGameTitleCommand(val title: String) :
        ViewCommand<MementoGameView>(
            "showGameTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.showGameTitle(title)
        }
    }

    inner class SetGridParametersCommand(val gridParameters: GridParameters) :
        ViewCommand<MementoGameView>(
            "setGridParameters", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.setGridParameters(gridParameters)
        }
    }

    inner class SetCarouselVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MementoGameView>(
            "setCarouselVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.setCarouselVisibility(isVisible)
        }
    }

    inner class SetActionButtonTextCommand(val text: String) :
        ViewCommand<MementoGameView>(
            "setActionButtonText", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.setActionButtonText(text)
        }
    }

    /**
     * Uses SkipStrategy like ShowResultCommand, ResetCarouselScrollCommand and
     * ToggleProgressCommand; apply runs only on views attached at call time, never on restore.
     */
    inner class ShowRulesCommand(
        val gameId: String,
        val source: MementoAnalyticsEvent.Rules.Visited.Source
    ) :
        ViewCommand<MementoGameView>(
            "showRules", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.showRules(gameId, source)
        }
    }

    inner class ShowResultCommand(
        val gameId: String,
        val reward: Int,
        val wordsWithErrors: HashMap<String, Int>
    ) : ViewCommand<MementoGameView>(
        "showResult", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.showResult(gameId, reward, wordsWithErrors)
        }
    }

    inner class ResetCarouselScrollCommand :
        ViewCommand<MementoGameView>(
            "resetCarouselScroll", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.resetCarouselScroll()
        }
    }

    inner class ToggleProgressCommand(val isVisible: Boolean) :
        ViewCommand<MementoGameView>(
            "toggleProgress", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: MementoGameView) {
            mvpView.toggleProgress(isVisible)
        }
    }
}
