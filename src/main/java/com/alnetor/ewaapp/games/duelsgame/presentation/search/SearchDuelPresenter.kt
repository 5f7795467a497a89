/*
 * Drives the duel search screen. On first attach it logs the visit, starts a duel through the
 * interactor and subscribes to the combined duel state and players on the main thread. Every
 * emission refreshes the avatars. Prepare and Search show the searching view; any other state is
 * stored and starts the found animation. When that animation ends, the view calls
 * onEndFoundedAnimation, which routes on the stored state.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelSearchCancelTapped
import com.alnetor.ewaapp.analytics.DuelSearchVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersDTO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables

import javax.inject.Inject

import moxy.MvpPresenter

import timber.log.Timber

class SearchDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
) : MvpPresenter<SearchDuelView>() {

    private val subscriptions = CompositeDisposable()

    /**
     * Set only to states other than Prepare and Search, and read when the found animation ends.
     */
    private var duelStateToNextScreen: DuelState? = null
    private var disposableDuelState: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(DuelSearchVisited())
        duelsGameInteractor.startDuel()
        initDuelStateListener()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    fun cancelClick() {
        eventsLogger.trackEvent(DuelSearchCancelTapped())
        // The duel is stopped before the view is told to close.
        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    fun onEndFoundedAnimation() {
        // Does nothing if no state beyond Prepare or Search has arrived yet.
        duelStateToNextScreen?.let { goToNextScreen(it) }
    }

    /**
     * combineLatest emits once both streams have emitted and again on every later change, and
     * distinctUntilChanged drops a pair equal to the previous one.
     */
    private fun initDuelStateListener() = Flowables
        .combineLatest(
            duelsGameInteractor.duelState,
            duelsGameInteractor.players
        )
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ (duelState, players) ->
            showCurrentPlayer(players)
            showOpponent(players)
            when (duelState) {
                DuelState.Prepare, DuelState.Search -> {
                    viewState.searchOpponentWithAnimation()
                }
                else -> {
                    duelStateToNextScreen = duelState
                    viewState.foundOpponentWithAnimation()
                }
            }
        }, {
            // A stream error closes the screen with a readable message; the subscription ends
            // after it.
            Timber.tag("game_duels").e(it)
            viewState.cancelWithError(errorHandler.getMessageByError(it))
        }).also(subscriptions::add)

    private fun showCurrentPlayer(playersDTO: DuelPlayersDTO) {
        viewState.updateCurrentPlayer(playersDTO.currentPlayer)
    }

    private fun showOpponent(playersDTO: DuelPlayersDTO) {
        // Only the first opponent is shown, and only when the list is non-empty.
        if (playersDTO.opponents.isNotEmpty())
            viewState.updateOpponentPlayer(playersDTO.opponents.first())
    }

    private fun goToNextScreen(duelState: DuelState) {
        // Challenge is matched by equality, while Result and Error are matched by type; any other
        // stored state closes the screen.
        if (duelState == DuelState.Challenge) {
            viewState.goToChallenge()
        } else if (duelState is DuelState.Result) {
            viewState.goToResultScreen()
        } else if (duelState is DuelState.Error) {
            viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
        } else viewState.cancel()
    }

}
