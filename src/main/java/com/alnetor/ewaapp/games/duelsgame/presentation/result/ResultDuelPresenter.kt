/*
 * Drives the duel result screen through a Moxy view state. On first attach it subscribes to the
 * interactor's finished stats, asks the rate controller only after a win, then stores the stats
 * and pushes the result, both players' stats and the learn-words button state to the view. The
 * stored stats supply the result label that the visited, close, learn-words and play-again events
 * need, and those events are skipped while stats or duel settings are missing. Play-again first
 * passes the game restriction check, which may redirect to the subscription screen. All Rx
 * subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelResultCloseTapped
import com.alnetor.ewaapp.analytics.DuelResultLearnWordsTapped
import com.alnetor.ewaapp.analytics.DuelResultPlayAgainTapped
import com.alnetor.ewaapp.analytics.DuelResultShareTapped
import com.alnetor.ewaapp.analytics.DuelResultShareVisible
import com.alnetor.ewaapp.analytics.DuelResultVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelFinishedStatsDTO
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.extensions.toSingle
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.ShareSource
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.analytic.ShareSourceType
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.MvpPresenter
import timber.log.Timber

class ResultDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val rateAppController: RateAppController,
    private val preferencesManager: PreferencesManager,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val shareContent: ShareContent,
    private val gameRestriction: GameRestriction,
) : MvpPresenter<ResultDuelView>() {

    /**
     * Set only once the stats arrive; until then getResultAnalyticParam returns null and
     * tryShowRateDialog does nothing.
     */
    private var duelFinishedStatsDTO: DuelFinishedStatsDTO? = null
    private var sentIncorrectAnswers = false
    /**
     * Set from outside this class and read by onClosedAd; only a rewarded close reopens the duel
     * game.
     */
    var isRewarded = false

    private val subscriptions = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both flags stay false until onFinishedStatsLoaded sets them from the finished stats.
        viewState.toggleLearnIncorrectAnswersButton(false, false)
        initDuelFinishedListener()
        viewState.initLeaveEmailRouter(remoteConfigUseCase.config().leaveEmailParams.showAfterGame)
        // The leave-email dialog is tried only when the stored email is blank.
        preferencesManager.userEmail
            .takeIf { it.isBlank() }
            ?.let { viewState.tryShowLeaveEmailDialog() }
    }

    override fun onDestroy() {
        // Disposing before super ends any pending stats, learn-words or play-again stream, so no
        // callback reaches the view after destroy.
        subscriptions.dispose()
        super.onDestroy()
    }

    fun showShareContentIfSupported(){
        // The share button is shown, and its visibility logged, only when sharing is supported for
        // the duels source; duelId may be null.
        if(shareContent.isShareButtonSupported(shareContentParams = ShareSource.DUELS)) {
            viewState.showShareButton()
            eventsLogger.trackEvent(
                DuelResultShareVisible(
                    duelId = duelsGameInteractor.duelSettings?.duelId
                )
            )
        }
    }

    fun onCancelClick() {
        sendAnalyticCloseTapped()
        // Analytics is sent before stopDuel, so it reads the duel settings and stats as they stand
        // at the tap.
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    fun onClickLearnUnknownWords() {
        sendAnalyticLearnWordsTapped()
        viewState.addWordToDictionaryProgress(isInProgress = true)
        // The progress is hidden on completion and on error; an error is also logged.
        duelsGameInteractor.sentIncorrectAnswersToLearn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag("game_duels").e(it)
                    viewState.addWordToDictionaryProgress(isInProgress = false)
                },
                onComplete = {
                    viewState.toggleLearnIncorrectAnswersButton(true, false)
                    viewState.addWordToDictionaryProgress(isInProgress = false)
                }
            )
            .also {
                // Kept in subscriptions so that onDestroy disposes a request that has not
                // finished.
                subscriptions.add(it)
            }
    }

    /**
     * Called when an ad closes; a close that was not rewarded leaves the user on the result
     * screen.
     */
    fun onClosedAd() {
        if (isRewarded) {
            viewState.openDuelGame()
        }
    }

    fun onClickPlayAgain() {
        sendAnalyticPlayAgainTapped()
        duelsGameInteractor.stopDuel()
        // The game counter is decreased on subscribe, before the check emits. A false result is
        // dropped by the filter, after defineGameLimitation has cancelled the screen and opened
        // the subscription screen; only true reaches goToNewGame.
        gameRestriction.checkGameRestriction(GameType.DUEL)
            .filter(::defineGameLimitation)
            .doOnSubscribe { gameRestriction.decreaseGameCounter(GameType.DUEL) }
            .subscribe(
                { viewState.goToNewGame() },
                Timber::e
            ).addTo(subscriptions)
    }

    fun onShareDialog(){
        // The duel id falls back to an empty id when settings are missing, so the share params are
        // always built.
        ShareAnalyticParams(
            "${duelsGameInteractor.duelSettings?.duelId ?: ""}",
            ShareSourceType.DUEL.type
        ).also {
            viewState.showShareDialog(it)
        }
    }

    /**
     * A filter predicate with a side effect: false both redirects the view and drops the emission.
     */
    private fun defineGameLimitation(isAvailableOpenDuelGame: Boolean): Boolean {
        if (!isAvailableOpenDuelGame) {
            viewState.cancel()
            viewState.goToSubscriptionScreen()
        }
        return isAvailableOpenDuelGame
    }

    fun onTryPlayAgain() {
        // Premium users start a new game at once; all other subscription types get showGameOrAd.
        if (preferencesManager.getUserSubscriptionType() == SubscriptionType.PREMIUM) {
            viewState.goToNewGame()
        } else {
            viewState.showGameOrAd()
        }
    }

    fun trackShareTappedEvent(){
        eventsLogger.trackEvent(DuelResultShareTapped(
            duelId = duelsGameInteractor.duelSettings?.duelId
        ))
    }

    private fun initDuelFinishedListener() {
        // The stats are paired with a rate flag and then handled on the main thread. An error
        // closes the screen with a message from errorHandler.
        duelsGameInteractor.finishedStats
            .flatMap(::toResultSingle)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onFinishedStatsLoaded,
                ::onFinishedStatsError
            )
            .also {
                subscriptions.add(it)
            }
    }

    /**
     * Only a win asks the rate controller. A DRAW, for example, yields (false, stats) at once
     * through toSingle, so the rate dialog cannot show for it.
     */
    private fun toResultSingle(duelFinishedStarsDTO: DuelFinishedStatsDTO): SingleSource<Pair<Boolean, DuelFinishedStatsDTO>> {
        return if (duelFinishedStarsDTO.resultCurrentPlayer == Result.WIN) {
            rateAppController.canShowRate(RateVariant.AFTER_GAME_DUEL).map { shouldShowRate ->
                shouldShowRate to duelFinishedStarsDTO
            }
        } else (false to duelFinishedStarsDTO)
            .toSingle()
    }

    private fun onFinishedStatsLoaded(pair: Pair<Boolean, DuelFinishedStatsDTO>) {
        val (shouldShowDialog, duelFinishedStatsDTO) = pair
        // Stored before sendAnalyticVisible, because getResultAnalyticParam reads this field.
        this.duelFinishedStatsDTO = duelFinishedStatsDTO
        sendAnalyticVisible()

        viewState.updateResult(duelFinishedStatsDTO.resultCurrentPlayer)
        viewState.updateCurrentPlayerStat(duelFinishedStatsDTO.currentPlayerStat)

        // Only the first opponent is shown; an empty list leaves the opponent view untouched.
        duelFinishedStatsDTO.opponentsStats.takeIf {
            it.isNotEmpty()
        }?.also {
            viewState.updateOpponentStat(it.first())
        }

        // The first flag is whether there were any incorrect answers (3 gives true, 0 gives
        // false); the second is whether the answers have not yet been sent.
        viewState.toggleLearnIncorrectAnswersButton(
            duelFinishedStatsDTO.currentPlayerStat.finishedPlayerStat.incorrect > 0,
            !sentIncorrectAnswers)


        // The dialog needs both a win and the controller's flag; tryShowRateDialog checks the win
        // again from the stored stats.
        tryShowRateDialog(shouldShowDialog)
    }

    private fun onFinishedStatsError(e: Throwable) {
        Timber.tag("game_duels").e(e)
        // Stats failures end the screen, so the view never shows a result without stats.
        viewState.cancelWithError(errorHandler.getMessageByError(e))
    }

    private fun tryShowRateDialog(shouldShowDialog: Boolean) {
        duelFinishedStatsDTO?.also { statsDTO ->
            if (statsDTO.resultCurrentPlayer == Result.WIN &&
                shouldShowDialog
            ) {
                viewState.showRateDialog()
            }
        }
    }

    /**
     * Maps the stored result to its analytics label. It returns null before the stats arrive,
     * which suppresses the events that need a result.
     */
    private fun getResultAnalyticParam(): String? =
        when (duelFinishedStatsDTO?.resultCurrentPlayer) {
            Result.WIN -> "win"
            Result.LOOSE -> "loose"
            Result.DRAW -> "draw"
            else -> null
        }

    private fun sendAnalyticVisible() {
        val resultStr = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings

        // The event is logged only when both the result label and the duel settings exist.
        if (resultStr != null && duelSettings != null) {
            eventsLogger.trackEvent(
                DuelResultVisited(
                    duelId = duelSettings.duelId,
                    isBotGame = duelSettings.isBotGame,
                    result = resultStr
                )
            )
        }
    }

    private fun sendAnalyticCloseTapped() {
        val resultStr = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings

        // Same guard as sendAnalyticVisible; closing before the stats load logs nothing.
        if (resultStr != null && duelSettings != null) {
            eventsLogger.trackEvent(
                DuelResultCloseTapped(
                    duelId = duelSettings.duelId,
                    isBotGame = duelSettings.isBotGame,
                    result = resultStr
                )
            )
        }
    }

    private fun sendAnalyticLearnWordsTapped() {
        val resultStr = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings

        // Same guard; a learn-words tap before the stats load is not tracked.
        if (resultStr != null && duelSettings != null) {
            eventsLogger.trackEvent(
                DuelResultLearnWordsTapped(
                    duelId = duelSettings.duelId,
                    isBotGame = duelSettings.isBotGame,
                    result = resultStr
                )
            )
        }
    }

    private fun sendAnalyticPlayAgainTapped() {
        val resultStr = getResultAnalyticParam()
        val duelSettings = duelsGameInteractor.duelSettings

        // Same guard; a play-again tap before the stats load is not tracked.
        if (resultStr != null && duelSettings != null) {
            eventsLogger.trackEvent(
                DuelResultPlayAgainTapped(
                    duelId = duelSettings.duelId,
                    isBotGame = duelSettings.isBotGame,
                    result = resultStr
                )
            )
        }
    }
}
