/*
 * Drives the game chooser screen. It loads the game list once per presenter. Game taps are
 * throttled and checked against game restrictions and the user's subscription type; the result is
 * navigation to a game, a choice dialog, or the subscription screen. The last tapped game is kept
 * in gameRouter, which onStartGame, onWatchAd and openGame all branch on. Taps from
 * gameClicksConsumer are what update it.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.commonanalytic.GamesMementoTapped
import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.ewa_core.domain.model.AvatarUndefined
import com.alnetor.ewa_core.games.GameType
import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.GamesPlayDuelTapped
import com.alnetor.ewaapp.analytics.GamesPlayWordcraftTapped
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.extensions.toObservable
import com.alnetor.navigation.FlowRouter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ChooseGamePresenter(

    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
    private val preferencesManager: PreferencesManager,
    private val gamesProvider: GamesProvider,
    private val gameRestriction: GameRestriction,
    private val router: FlowRouter
) : BaseMoxyPresenter<ChooseGameView>() {

    /**
     * Cleared only in onClosedAdvertising, so each true value opens the game at most once.
     */
    var isRewarded:Boolean = false

    /**
     * Defaults to WORD_CRAFT, so onStartGame and onWatchAd have a target before any tap arrives.
     */
    private var gameRouter: GameType = GameType.WORD_CRAFT
    private val gameClicks = PublishRelay.create<GameType>()
    /**
     * Exposed as a Consumer so the view can push taps but cannot subscribe to the relay.
     */
    val gameClicksConsumer: Consumer<GameType> = gameClicks

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getGames()
    }

    override fun attachView(view: ChooseGameView) {
        super.attachView(view)
        // Subscribed on each attach and disposed on detach. throttleFirst drops taps within 500 ms
        // of the last accepted one. switchMapSingle disposes a pending check when a newer tap
        // arrives. An error ends this stream until the next attach.
        val disposable = gameClicks
            .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext { gameRouter = it }
            .switchMapSingle { openGame() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                }
            )
        untilDetach(disposable)
    }

    fun onClosedAdvertising(){
        if(isRewarded){
            isRewarded = false
            viewState.openGame()
        }
    }

    fun onStartGame(){
        // Duel first shows a start dialog; the other games navigate directly.
        when (gameRouter) {
            GameType.DUEL -> {
                viewState.showStartDuel()
            }
            GameType.WORD_CRAFT -> {
                router.navigateTo(Screens.Games.WordcraftScreen())
            }
            GameType.MEMENTO -> {
                router.navigateTo(Screens.Games.MementoScreen())
            }
        }
    }

    fun onStartWordCraftGame()=router.navigateTo(Screens.Games.WordcraftScreen())

    fun onStartDuel() {
        // Reads only the first emitted user. A duel needs a defined avatar and a non-blank name;
        // otherwise the avatar chooser opens.
        val subscription = userInteractor.getUserFlowable()
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                if (user.settings.avatar != AvatarUndefined()
                    && user.settings.name.isNotBlank()) {
                    router.navigateTo(Screens.Games.DuelsScreen())
                } else {
                    viewState.openChooseAvatar()
                }
            }, {
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
        untilDetach(subscription)
    }

    fun onWatchAd() {
        when (gameRouter) {
            GameType.DUEL -> {
                viewState.watchOnDuelAd()
            }
            GameType.WORD_CRAFT -> {
                viewState.watchOnWordCraftAd()
            }
            // Memento needs no ad and navigates straight away.
            GameType.MEMENTO -> {
                router.navigateTo(Screens.Games.MementoScreen())
            }
        }
    }

    fun onAdDialog(){
        viewState.showAdDialog()
    }

    private fun getGames() {
        val disposable = gamesProvider.provideGames()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { viewState.showItems(it) },
                onError = { Timber.e(it) }
            )
        // Disposed on destroy rather than detach, so list updates keep arriving while the view is
        // detached.
        untilDestroy(disposable)
    }

    fun onSubscriptionScreen(){viewState.showSubscriptionScreen()}

    // Memento is never limited; other games show the subscription screen when restricted
    private fun defineGameLimitation(gameCountRemains: Boolean) = if(!gameCountRemains && gameRouter!=GameType.MEMENTO) {
        // Returning false makes openGame's filter drop that emission. For example, a DUEL tap with
        // no games left shows the subscription screen and opens nothing.
        viewState.showSubscriptionScreen()
        false
    } else { true }

    /**
     * combineLatest re-emits whenever either source changes. The filter lets through only
     * emissions with games remaining (any emission for Memento). firstOrError takes just the first
     * emission that passes, and fails if the sources complete before one does.
     */
    private fun openGame() = Observables
        .combineLatest(
            gameRestriction.checkGameRestriction(gameRouter),
            userInteractor.getUserSubscriptionType().toObservable()
        )
        .filter { defineGameLimitation(it.first) }
        .flatMap { it.second.toObservable() }
        .firstOrError()
        .doOnSuccess {
            // Any type other than BLOCK counts as non-blocked. BLOCK still counts as non-blocked
            // when preferences store PREMIUM.
            val isSubscriptionNonBlocked = if (it != SubscriptionType.BLOCK) true
            else preferencesManager.userSubscriptionType == SubscriptionType.PREMIUM
            when (gameRouter) {
                GameType.DUEL -> {
                    eventsLogger.trackEvent(GamesPlayDuelTapped())
                    if (isSubscriptionNonBlocked) onStartDuel()
                    else viewState.openDialogOfChoose()
                    // The duel counter drops on every duel tap that passes, whichever branch ran.
                    // The other games are not counted here.
                    gameRestriction.decreaseGameCounter(gameRouter)
                }
                GameType.WORD_CRAFT -> {
                    eventsLogger.trackEvent(GamesPlayWordcraftTapped())
                    if (isSubscriptionNonBlocked) router.navigateTo(Screens.Games.WordcraftScreen())
                    else viewState.openWordCraftDialogOfChoose()
                }
                GameType.MEMENTO -> {
                    eventsLogger.trackEvent(GamesMementoTapped)
                    router.navigateTo(Screens.Games.MementoScreen())
                }
            }
        }
        .map { Unit }
}
