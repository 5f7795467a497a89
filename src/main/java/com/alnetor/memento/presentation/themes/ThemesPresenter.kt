/*
 * Loads the memento games for the chosen difficulty once and shows them as list items. It also
 * turns item taps into game launches. A tap goes through startGameOrRestrict, which checks the
 * play restriction, lowers the counter and pushes the id into a relay. While a view is attached,
 * the relay pipeline looks up the game and makes sure its resources exist, downloading them with
 * progress, analytics and a retry dialog if they are missing, then tells the view to open it. The
 * difficulty must be set before the first view attaches.
 */
package com.alnetor.memento.presentation.themes

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.games.SubscriptionScreenRouter
import com.alnetor.commonui.games.restrictions.GameRestriction
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.moxy.dialogControl
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.games.GameType
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.domain.MementoInteractor
import com.alnetor.memento.domain.entity.Difficulty
import com.alnetor.memento.presentation.ProgressCallback
import com.alnetor.memento.presentation.themes.mapper.ThemesMapper
import com.alnetor.memento.utils.GameResourcesManager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ThemesPresenter @Inject constructor(
    private val mementoInteractor: MementoInteractor,
    private val themesMapper: ThemesMapper,
    private val resourcesManager: GameResourcesManager,
    private val errorHandler: ErrorHandlerOverall,
    private val progressCallback: ProgressCallback,
    private val eventsLogger: EventLoggerOverall,
    private val gameRestriction: GameRestriction,
    private val subscriptionScreenRouter: SubscriptionScreenRouter
) : BaseMoxyPresenter<ThemesView>() {

    /**
     * Read in onFirstViewAttach and in the tap event, so an unset value throws
     * UninitializedPropertyAccessException there.
     */
    lateinit var difficulty: Difficulty

    /**
     * Links startGameOrRestrict to the pipeline built in attachView; a PublishRelay keeps no
     * value, so ids accepted while no view is attached are lost.
     */
    private val gameClicks: PublishRelay<String> = PublishRelay.create<String>()

    /**
     * Shows the download error message; the download is retried only when showForResult emits a
     * value.
     */
    val errorDialogControl: DialogControl<String, Unit> = dialogControl()

    /**
     * Runs once per presenter; every emission from the interactor replaces the shown list, and the
     * subscription lives until the presenter is destroyed.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors are only logged here, so on failure the list simply stays as it was.
        mementoInteractor.getGamesByDifficulty(difficulty)
            .map { themesMapper.map(it) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = {
                    viewState.showItems(it)
                }
            )
            .untilDestroy()
    }

    /**
     * Called on each attach, so the click pipeline is rebuilt every time and disposed on detach.
     */
    override fun attachView(view: ThemesView) {
        super.attachView(view)

        // throttleFirst keeps only the first tap in each 500 ms window; taps at 0, 300 and 600 ms
        // let through the ones at 0 and 600. switchMapSingle drops a lookup or download still
        // running for an older id. retry() resubscribes after any error that reaches it, once
        // doOnError has logged it, so one failed lookup does not end the click stream.
        gameClicks
            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMapSingle { id ->
                mementoInteractor.getGameById(id)
                    .flatMap { game ->
                        resourcesManager.checkResourcesForGame(game)
                            .flatMap { resourcesExists ->
                                if (resourcesExists) {
                                    // Resources are already there, so the id goes on with no
                                    // download.
                                    Single.just(id)
                                } else {
                                    // doOnEvent fires on both completion and error, so progress is
                                    // hidden either way. Each retry resubscribes, so doOnSubscribe
                                    // shows the progress again.
                                    resourcesManager.downloadResourcesForGame(game)
                                        .doOnSubscribe { progressCallback.showProgress() }
                                        .doOnEvent { progressCallback.hideProgress() }
                                        .doOnError {
                                            // Placed before retryWhen, so every failed attempt is
                                            // tracked once, before the dialog appears.
                                            eventsLogger.trackEvent(
                                                MementoAnalyticsEvent.Game.Start.LoadError(
                                                    game.id,
                                                    it.message,
                                                    errorHandler.getCodeByError(it)
                                                )
                                            )
                                        }
                                        // Retries the download each time the user confirms the error dialog
                                        .retryWhen { errors ->
                                            errors.flatMapMaybe {
                                                // Each failure opens the dialog; its value
                                                // resubscribes the download, and the retry is
                                                // tracked.
                                                errorDialogControl
                                                    .showForResult(errorHandler.getMessageByError(it))
                                                    .doOnSuccess {
                                                        eventsLogger.trackEvent(
                                                            MementoAnalyticsEvent.Game.Start.LoadRetried(
                                                                game.id
                                                            )
                                                        )
                                                    }
                                            }
                                        }
                                        .andThen(Single.just(id))
                                }
                            }
                            .doOnSuccess {
                                // Runs only once resources are ready, so a tap cut off by
                                // switchMapSingle or a failed download is not counted.
                                eventsLogger.trackEvent(
                                    MementoAnalyticsEvent.List.GameTapped(
                                        game.id,
                                        difficulty.toString(),
                                        game.gridSize.toString(),
                                        game.isFinished
                                    )
                                )
                            }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewState.openGame(it) }
            .doOnError(Timber::e)
            .retry()
            .subscribe()
            .untilDetach()
    }

    /**
     * filter passes only an allowed result; a disallowed one makes defineGameLimitation show the
     * subscription screen. The counter is lowered before the id reaches the relay, so a tap later
     * dropped by throttleFirst has still lowered it.
     */
    fun startGameOrRestrict(id: String) {
        gameRestriction.checkGameRestriction(GameType.MEMENTO)
            .filter { defineGameLimitation(it) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    gameRestriction.decreaseGameCounter(GameType.MEMENTO)
                    gameClicks.accept(id)
                }
            )
    }

    /**
     * Hands navigation to the injected router.
     */
    fun routeToSubscritionScreen() {
        subscriptionScreenRouter.routeToSubscriptionScreen()
    }

    /**
     * Returns true unchanged; for false it asks the view to show the subscription screen and
     * returns false, so the filter drops the result.
     */
    private fun defineGameLimitation(predicate: Boolean): Boolean {
        return with(predicate) {
            if (this) {
                this
            } else {
                viewState.showSubscriptionScreen()
                false
            }
        }
    }

}
