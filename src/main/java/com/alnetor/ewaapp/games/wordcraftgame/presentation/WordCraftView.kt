/*
 * Declares what the word-grid game screen must do: set up the grid and cells, show guessed words
 * and progress, open dialogs, show hints, run ads and navigate. Each method carries a Moxy state
 * strategy that decides what happens to the call when no view is attached and when a view attaches
 * later, so the annotation is part of the method's behaviour.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.remoteconfig.WordcraftHintIconBulb
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WordCraftView  : MvpView {

    /**
     * Queued while no view is attached, then run exactly once on attach, so a progress toggle or
     * message sent while detached still arrives but is not replayed again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepaetSendResultDialog()

    /**
     * Only the newest call of each AddToEndSingle method is kept, and it is replayed to any view
     * that attaches, so the screen is rebuilt from the latest values.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initGrid(gridData: InitGridData, languageToLearnCode: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initGuessedWords(originalAndTransLateWords: List<OriginalAndTranslateWords>, languageToLearnCode: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateProgressViews(progress: Float, guestedWords: Int, allWords: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWordsOnGrid(cellsState: List<CellStateModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun refreshGridViewAndCellsView()

    /**
     * Skip calls reach only views attached at that moment and are otherwise dropped, so dialogs,
     * ads and navigation never replay on reattach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showWrongWordDialog(word: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateGuestedWords(guestedWords: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun showFinishDialog(scores: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showRateDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showRestartGameDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showHint(origin: String)

    @StateStrategyType(SkipStrategy::class)
    fun hideDialogOfChose()

    @StateStrategyType(SkipStrategy::class)
    fun showAdDialog()

    @StateStrategyType(SkipStrategy::class)
    fun skipInterstitialAds()

    @StateStrategyType(SkipStrategy::class)
    fun showInterstitialAdsIfReady()

    @StateStrategyType(SkipStrategy::class)
    fun showInterstitialAdvertising()

    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()

    @StateStrategyType(SkipStrategy::class)
    fun tryShowLeaveDialog()

    @StateStrategyType(SkipStrategy::class)
    fun initRouter(countBeforeEmailDialog: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showSubscriptionScreen()

    /**
     * The icon variant is kept for replay, but animateHint and stopHintAnimation are not.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showHintVariant(wordcraftHintIconBulb: WordcraftHintIconBulb)

    @StateStrategyType(SkipStrategy::class)
    fun animateHint()

    @StateStrategyType(SkipStrategy::class)
    fun stopHintAnimation()
}
