package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.di.WordCraftInjector
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.GameEvent
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftGameListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Runs one wordcraft game after another: starts a game on the server, checks the words the grid
 * reports, gives hints, and on the last word finishes the game and shows its score. Playing again
 * from the result counts against the game limit and may go through a rewarded ad.
 */
class WordCraftPresenter @Inject constructor(
    private val wordCraftInteractor: WordCraftInteractor,
    private val analytics: WordCraftAnalytics,
    private val userInteractor: UserInteractor,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val preferencesManager: PreferencesManager,
    private val rateAppController: RateAppController,
    private val gameRestriction: GameRestriction,
) : MvpPresenter<WordCraftView>(), WordCraftGameListener, CellStateListener {

    private val subscriptions = CompositeDisposable()
    private var gameDisposable: Disposable? = null

    /**
     * Set when the rewarded ad pays out; closing the ad then starts the next game once.
     */
    private var isRewarded = false

    private val languageToLearnCode: String
        get() = userInteractor.getUser().activeProfile

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.gameWordCraftVisited()
        viewState.showHintVariant(remoteConfigUseCase.config().wordcraftHintIconBulb)
        viewState.initRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterGame)

        // The interactor repeats FINISH when a found word is checked again, so only a change counts.
        subscriptions.add(wordCraftInteractor.gameEvent()
            .distinctUntilChanged()
            .filter { it == GameEvent.FINISH }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finishGame() }, Timber::e))

        startGame()
    }

    override fun onDestroy() {
        gameDisposable?.dispose()
        subscriptions.dispose()
        // The next wordcraft screen builds its graph afresh.
        WordCraftInjector.clear()
        super.onDestroy()
    }

    /**
     * The first state of a game lays out the grid and the word list; every state then refreshes
     * the progress, the found words and the painted cells.
     */
    private fun startGame() {
        gameDisposable?.dispose()
        viewState.stopHintAnimation()
        viewState.refreshGridViewAndCellsView()
        viewState.toggleProgress(true)
        analytics.wordcraftStateStart()
        var firstState = true
        gameDisposable = wordCraftInteractor.startNewGame()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (firstState) {
                    firstState = false
                    showNewGame(state)
                }
                val found = state.originalAndTranslate.filter { it.isActive }
                viewState.updateProgressViews(state.progress, found.size, state.originalAndTranslate.size)
                viewState.updateGuestedWords(found.map { it.original })
                viewState.updateWordsOnGrid(state.cellStateModel.toList())
            }, {
                Timber.e(it)
                analytics.wordcraftStateStartError()
                viewState.toggleProgress(false)
                // Closing the message starts a game again.
                viewState.showMessage()
            })
    }

    private fun showNewGame(state: GameState) {
        val payload = state.wordGameModel.payload
        viewState.toggleProgress(false)
        viewState.initGrid(
            InitGridData(
                dimension = payload.dimension.first(),
                letters = payload.field,
                maze = payload.maze,
                words = payload.words,
                originalWords = state.originalAndTranslate
            ),
            languageToLearnCode
        )
        viewState.initGuessedWords(state.originalAndTranslate, languageToLearnCode)
        analytics.wordcraftStateChallenge(state)
        viewState.animateHint()
    }

    private fun finishGame() {
        viewState.stopHintAnimation()
        viewState.toggleProgress(true)
        subscriptions.add(wordCraftInteractor.endGame()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ score ->
                viewState.toggleProgress(false)
                analytics.wordcraftStateEnd(score)
                analytics.wordcraftStateResults()
                analytics.wordcraftResultVisited()
                viewState.showFinishDialog(score)
                if (preferencesManager.userSubscriptionType != SubscriptionType.PREMIUM) {
                    viewState.showInterstitialAdsIfReady()
                }
                tryShowRateDialog()
                // The leave-email prompt is tried only while no email is stored.
                if (preferencesManager.userEmail.isNullOrBlank()) {
                    viewState.tryShowLeaveDialog()
                }
            }, {
                Timber.e(it)
                analytics.wordcraftStateResultsError()
                viewState.toggleProgress(false)
                viewState.showRepaetSendResultDialog()
            }))
    }

    private fun tryShowRateDialog() {
        subscriptions.add(rateAppController.canShowRate(RateVariant.AFTER_GAME_WORDCRAFT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it) viewState.showRateDialog() }, Timber::e))
    }

    /**
     * A wrong combination (letters of several words) is shown to the user; found words reach the
     * view through the game state.
     */
    override fun checkWord(word: String, wordState: WordOnGridState) {
        val result = wordCraftInteractor.checkWord(word, wordState)
        analytics.wordcraftGameWordSelected(word, (result == WordOnGridState.WRONG_WORD).toString())
        if (result == WordOnGridState.WRONG_WORD) {
            viewState.showWrongWordDialog(word)
        }
    }

    override fun saveCellState(cellState: CellStateModel) {
        wordCraftInteractor.saveCellState(cellState)
    }

    fun onHintClick() {
        analytics.wordcraftGameHintTapped()
        viewState.stopHintAnimation()
        wordCraftInteractor.useHint()?.let { viewState.showHint(it.original) }
    }

    fun onRestartGameDialog() {
        analytics.wordcraftGameRetryTapped()
        analytics.wordcraftRetryVisited()
        viewState.showRestartGameDialog()
    }

    /**
     * Starts a new game at once: restart during a game, after a subscription, after the ad.
     */
    fun onRepeatGame() {
        startGame()
    }

    /**
     * Play again from the result: within the game limit a premium user plays at once and others
     * get the ad or the game; past the limit the subscription screen opens.
     */
    fun onRestartGame() {
        subscriptions.add(gameRestriction.checkGameRestriction(GameType.WORD_CRAFT)
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ available ->
                if (!available) {
                    viewState.showSubscriptionScreen()
                } else {
                    gameRestriction.decreaseGameCounter(GameType.WORD_CRAFT)
                    if (preferencesManager.userSubscriptionType == SubscriptionType.PREMIUM) {
                        onRepeatGame()
                    } else {
                        viewState.showAdDialog()
                    }
                }
            }, Timber::e))
    }

    fun onInterstitial() {
        viewState.showInterstitialAdvertising()
    }

    /**
     * The ad choice was closed without watching or subscribing: the game ends here.
     */
    fun onAdsBoth() {
        viewState.hideDialogOfChose()
        viewState.closeScreen()
    }

    fun setRewarded(rewarded: Boolean) {
        isRewarded = rewarded
    }

    fun onUserRewarded() {
        if (isRewarded) {
            isRewarded = false
            viewState.hideDialogOfChose()
            onRepeatGame()
        }
    }

    fun wordcraftResultRetryOnErrorTapped() {
        analytics.wordcraftResultRetryOnErrorTapped()
        finishGame()
    }

    fun wordcraftRetryOkTapped() = analytics.wordcraftRetryOkTapped()

    fun wordcraftRetryCancelTapped() = analytics.wordcraftRetryCancelTapped()

    fun wordcraftWrongCombinationCloseTapped() = analytics.wordcraftWrongCombinationCloseTapped()

    fun wordcraftResultPlayAgainTapped() = analytics.wordcraftResultPlayAgainTapped()

    fun wordcraftResultStopPlayingTapped() {
        analytics.wordcraftResultStopPlayingTapped()
        viewState.closeScreen()
    }
}
