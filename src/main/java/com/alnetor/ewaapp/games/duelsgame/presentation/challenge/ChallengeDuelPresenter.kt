/*
 * Runs the duel challenge screen. On first attach it logs a visit, hides the timer, and subscribes
 * to the interactor's duel state, player stats and question streams, all observed on the main
 * thread. A Challenge state starts a once-per-second countdown toward the duel's start time plus
 * its duration; any other state stops the countdown and sends the view to the result screen or
 * cancels it. Taps go through onSelectAnswer, which takes one answer per question only while the
 * timer runs and no answer animation is pending. It relies on flags shared with the question
 * listener and onEndCorrectAnswerAnimation, and onDestroy releases every subscription, including
 * the timer.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.DuelChallengeAnswerTapped
import com.alnetor.ewaapp.analytics.DuelChallengeBackTapped
import com.alnetor.ewaapp.analytics.DuelChallengeVisited
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersStatsDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import moxy.MvpPresenter
import timber.log.Timber

class ChallengeDuelPresenter @Inject constructor(
    private val duelsGameInteractor: DuelsGameInteractor,
    private val errorHandler: ErrorHandler,
    private val eventsLogger: EventsLogger,
) : MvpPresenter<ChallengeDuelView>() {

    private val subscriptions = CompositeDisposable()
    /**
     * Set when an answer is sent. Cleared when the view reports that the answer animation has
     * ended, or on every attachView. While set, further taps are ignored.
     */
    private var blockSendingAnswer = false
    private var currentQuestionWord: Word? = null
    /**
     * True once an answer was sent for currentQuestionWord. Only the questions stream resets it,
     * when it emits a new word.
     */
    private var questionCompleted = false
    /**
     * Null before the first Challenge state. Null or disposed both mean the countdown is not
     * running, and onSelectAnswer treats that as answers closed.
     */
    private var timerDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        duelsGameInteractor.duelSettings?.let {
            eventsLogger.trackEvent(DuelChallengeVisited(it.duelId, it.isBotGame))
        }

        // Keeps the timer hidden until the duel state reaches Challenge.
        viewState.setupTimer("0", false)

        initDuelStateListener()
        initPlayersStatsListener()
        initQuestionsListener()
    }

    override fun attachView(view: ChallengeDuelView) {
        super.attachView(view)
        // Lets a view that attaches again send answers even if onEndCorrectAnswerAnimation never
        // came for the previous view.
        blockSendingAnswer = false
    }

    override fun onDestroy() {
        // Also disposes the timer, because startTimer adds each timer to this composite.
        subscriptions.dispose()
        super.onDestroy()
    }

    fun onSelectAnswer(answer: String) {
        duelsGameInteractor.duelSettings?.let {
            eventsLogger.trackEvent(DuelChallengeAnswerTapped(it.duelId, it.isBotGame))
        }

        // Answers are accepted only while the countdown timer is running
        if (blockSendingAnswer || currentQuestionWord == null || questionCompleted || timerDisposable?.isDisposed != false) {
            // `timerDisposable?.isDisposed != false` is true both when no timer was ever started
            // (null) and when it was stopped. Taps before Challenge or after the time runs out are
            // dropped, though they are still logged above.
            return
        }
        // Both flags are set before sending. questionCompleted blocks a second answer to this
        // word, and blockSendingAnswer blocks input until the animation ends.
        questionCompleted = true
        blockSendingAnswer = true
        // The view is told locally whether the answer was right, by comparing it with
        // rightTranslation; the interactor gets the raw answer string.
        viewState.showCorrectAnswerAnimation(currentQuestionWord?.rightTranslation == answer)
        duelsGameInteractor.applyAnswer(answer)
    }

    fun onEndCorrectAnswerAnimation() {
        // Only releases the animation lock. questionCompleted stays true until the next question
        // arrives.
        blockSendingAnswer = false
    }

    fun onCancelClick() {
        duelsGameInteractor.duelSettings?.let {
            eventsLogger.trackEvent(DuelChallengeBackTapped(it.duelId, it.isBotGame))
        }

        duelsGameInteractor.stopDuel()
        viewState.cancel()
    }

    private fun initDuelStateListener() {
        // distinctUntilChanged stops a repeated identical state from restarting the countdown.
        subscriptions.add(duelsGameInteractor.duelState
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it == DuelState.Challenge) {
                        // startTimer disposes any running timer first, so the countdown is rebuilt
                        // from the current settings.
                        startTimer()
                    } else {
                        stopTimer()
                        // Any state other than Challenge closes answering, because the timer is
                        // disposed before navigating.
                        goToNextScreen(it)
                    }
                },
                {
                    Timber.tag("game_duels").e(it)
                    // An error on this stream closes the screen with a message, while the stats
                    // and question listeners only log theirs.
                    viewState.cancelWithError(errorHandler.getMessageByError(it))
                }))
    }

    private fun initPlayersStatsListener() {
        subscriptions.add(duelsGameInteractor.playersStats
            .distinctUntilChanged()
            .map { correctScoresOnPlayerStates(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.updateCurrentPlayerStat(it.currentPlayerStat)
                    // Only the first opponent is shown. An empty list leaves the opponent display
                    // as it was.
                    if (it.opponentsStats.isNotEmpty()) {
                        viewState.updateOpponentStat(it.opponentsStats.first())
                    }
                },
                {
                    Timber.tag("game_duels").e(it)
                }))
    }

    private fun initQuestionsListener() {
        subscriptions.add(duelsGameInteractor.questions
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A new word reopens answering through questionCompleted, but
                    // blockSendingAnswer still waits for the previous animation to end.
                    currentQuestionWord = it
                    questionCompleted = false
                    viewState.updateQuestion(it)
                },
                {
                    Timber.tag("game_duels").e(it)
                }))
    }

    private fun startTimer() {
        stopTimer()

        val settings = duelsGameInteractor.duelSettings
        if (settings == null) {
            // Without settings the timer stays hidden and no timer runs, so onSelectAnswer rejects
            // every answer.
            viewState.setupTimer("0", false)
        } else {
            // Absolute deadline in milliseconds: the start time's millisecond value plus the duel
            // duration.
            val finishTime = settings.startTime.time + settings.durationTimeMs

            val newTimerDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The first tick fires at once. Integer division floors the seconds, so
                        // 95,500 ms left shows "95", and a deadline already passed shows "0".
                        val timeLeftSeconds = max(0L, (finishTime - System.currentTimeMillis()) / 1000)
                        viewState.setupTimer(timeLeftSeconds.toString(), true)
                        if (timeLeftSeconds == 0L) {
                            // Disposing itself at zero closes answering, while the last "0" stays
                            // on screen.
                            stopTimer()
                        }
                    },
                    {
                        Timber.tag("game_duels").e(it)
                    }
                )
            // Stored so that stopTimer and onSelectAnswer can see it, and added to subscriptions
            // so that onDestroy releases it.
            timerDisposable = newTimerDisposable
            subscriptions.add(newTimerDisposable)
        }
    }

    private fun stopTimer() {
        timerDisposable?.dispose()
    }

    private fun correctScoresOnPlayerStates(playerStats: DuelPlayersStatsDTO): DuelPlayersStatsDTO {
        // Clamps each player's absoluteScores to at least 0, so -3 becomes 0. All other fields are
        // copied unchanged.
        return playerStats.copy(playersStats = playerStats.playersStats.map { it.copy(playersStats = it.playersStats.copy(absoluteScores = max(0, it.playersStats.absoluteScores))) })
    }

    private fun goToNextScreen(duelState: DuelState) {
        // Result opens the result screen and Error cancels with its message. Any other
        // non-Challenge state simply cancels.
        when (duelState) {
            is DuelState.Result -> viewState.goToResult()
            is DuelState.Error -> viewState.cancelWithError(errorHandler.getMessageByError(duelState.error))
            else -> viewState.cancel()
        }
    }
}
