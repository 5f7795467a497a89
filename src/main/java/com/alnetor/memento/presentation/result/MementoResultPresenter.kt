/*
 * Shows the results of a finished Memento game. init stores the game id, the reward and a map from
 * each word to its error count. onFirstViewAttach then shows the reward, the counts of words with
 * and without errors, and the share button when it is supported. attachView ties the state relays
 * to the view on the main thread and handles throttled play-again and learn-words clicks. Call
 * init before the first view attach: gameId is lateinit and the map is read with a non-null
 * assertion.
 */
package com.alnetor.memento.presentation.result

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.moxy.dialogControl
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.di.dependancies.MementoShareContent
import com.alnetor.memento.domain.MementoInteractor
import com.alnetor.share.analytic.ShareAnalyticParams
import com.alnetor.share.analytic.ShareSourceType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MementoResultPresenter @Inject constructor(
    private val mementoInteractor: MementoInteractor,
    private val errorHandler: ErrorHandlerOverall,
    private val eventsLogger: EventLoggerOverall,
    private val shareContent: MementoShareContent
) : BaseMoxyPresenter<MementoResultView>() {
    private lateinit var gameId: String
    private var reward: Int = 0
    /**
     * The BehaviorRelay holds the latest map so that value can be read later. value stays null
     * until init runs.
     */
    private val wordsWithErrors: BehaviorRelay<Map<String, Int>> = BehaviorRelay.create()

    /**
     * This relay and the next two replay their last value, so a view attached again gets the
     * current progress, visibility and enabled state.
     */
    private val wordToDictionaryProgress: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val learnWordsVisibility: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val learnWordsEnabled: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * These click relays replay nothing, so a view that attaches later does not see clicks made
     * before it subscribed.
     */
    private val playAgainClicks: PublishRelay<Unit> = PublishRelay.create()
    private val learnWordsClicks: PublishRelay<Unit> = PublishRelay.create()

    val playAgainClicksConsumer: Consumer<Unit> = playAgainClicks
    val learnWordsClicksConsumer: Consumer<Unit> = learnWordsClicks

    /**
     * retryWhen uses this dialog when marking words as learning fails.
     */
    val errorDialogControl: DialogControl<String, Unit> = dialogControl()

    fun init(
        gameId: String,
        reward: Int,
        wordsWithErrors: Map<String, Int>
    ) {
        this.gameId = gameId
        this.reward = reward
        this.wordsWithErrors.accept(wordsWithErrors)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.Visited(gameId))

        // A reward of zero or less shows nothing, while a reward of 15 shows "+15".
        if (reward > 0) viewState.showReward("+$reward")
        // Words with a count above zero count as having errors. For example, {a=2, b=0, c=1} gives
        // 2 here and 1 for the words without errors below.
        val wordsCountWithErrors = wordsWithErrors.value!!.
            asSequence().
            filter { it.value > 0 }.
            count()
        viewState.showWordsWithErrors(wordsCountWithErrors.toString())
        if (wordsCountWithErrors > 0) {
            learnWordsVisibility.accept(true)
        } else {
            learnWordsVisibility.accept(false)
        }
        viewState.showWordsWithoutErrors(wordsWithErrors.value!!.
            asSequence().
            filter { it.value == 0 }.
            count().
            toString()
        )
        // The share check runs once, on the first attach.
        checkShareButtonSupported()
    }

    /**
     * The subscriptions made here are disposed on detach through untilDetach and made again on
     * each attach.
     */
    override fun attachView(view: MementoResultView?) {
        super.attachView(view)

        learnWordsEnabled
            .observeOn(mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewState::addWordToDictionaryEnabled
            )
            .untilDetach()

        learnWordsVisibility
            .observeOn(mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewState::setLearnWordsButtonVisibility
            )
            .untilDetach()

        wordToDictionaryProgress
            .observeOn(mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = viewState::addWordToDictionaryProgress
            )
            .untilDetach()

        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms.
        playAgainClicks
            .throttleFirst(500, TimeUnit.MILLISECONDS, mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    eventsLogger.trackEvent(MementoAnalyticsEvent.Results.PlayAgainTapped(gameId))
                    viewState.backToThemes()
                }
            )
            .untilDetach()

        // Learn-words clicks are throttled the same way. Each click that passes turns the progress
        // indicator on before the request starts.
        learnWordsClicks
            .throttleFirst(500, TimeUnit.MILLISECONDS, mainThread())
            .doOnNext {
                eventsLogger.trackEvent(MementoAnalyticsEvent.Results.LearnWordsTapped(gameId))
                wordToDictionaryProgress.accept(true)
            }
            .flatMapSingle {
                // Only the keys of words with at least one error are sent. When a call fails,
                // retryWhen shows the error dialog with the handler's message, and a result from
                // that dialog resubscribes the request.
                mementoInteractor
                    .markWordsAsLearning(
                              wordsWithErrors
                                    .value!!
                                    .asSequence()
                                    .filter { it.value > 0 }
                                    .map { it.key }
                                    .toList()
                    )
                    .doOnError {
                        // The failure is logged with its message and the handler's code before the
                        // dialog opens.
                        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.LearnWordsError(gameId, it.message,errorHandler.getCodeByError(it)))
                    }
                    .retryWhen { errors ->
                        errors.flatMapMaybe { error ->
                            errorDialogControl.showForResult(errorHandler.getMessageByError(error))
                        }
                    }
                    .doAfterTerminate {
                        // This runs after the request terminates. It hides the progress indicator
                        // and disables the learn-words button through learnWordsEnabled.
                        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.LearnWordsAdded(gameId))
                        wordToDictionaryProgress.accept(false)
                        learnWordsEnabled.accept(false)
                    }
                    .andThen(Single.just(Unit))
            }
            .doOnError(Timber::e)
            .retry()
            .subscribe()
            .untilDetach()
    }

    /**
     * The view calls this to log that share was tapped. It has no effect on the view state.
     */
    fun trackShareTappedEvent(){
        eventsLogger.trackEvent(MementoAnalyticsEvent.Results.ShareTapped(gameId))
    }

    fun onShareDialog() {
        // The share source type is fixed to MEMENTO and paired with this game's id.
        viewState.showShareDialog(ShareAnalyticParams(gameId, ShareSourceType.MEMENTO.type))
    }


    private fun checkShareButtonSupported() {
        // When sharing is not supported, the button stays hidden and no visibility event is
        // logged.
        if (shareContent.isMementoShareSupported) {
            viewState.showShareButton()
            eventsLogger.trackEvent(MementoAnalyticsEvent.Results.ShareVisible(gameId))
        }
    }
}
