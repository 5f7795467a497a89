/*
 * Runs one duel session at a time: it connects through the network controller, turns incoming
 * messages into changes on a `Duel` model, and publishes the results through `BehaviorSubject`s
 * that UI code reads as streams. Every model change and subject emission coming from the network
 * or from `applyAnswer` is submitted to a single-thread executor, so they run one at a time in
 * submission order. `startDuel` resets everything and then connects. The listener then moves the
 * state from Prepare to Search (connected), Challenge (`GameStarted`) and Result (`GameFinished`).
 * A disconnect before Result turns the state into Error.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

import com.alnetor.ewaapp.analytics.DuelStateError
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.games.duelsgame.domain.model.Duel
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelInputMessage
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelSettings
import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelState
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.PlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelFinishedStatsDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.DuelPlayersStatsDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DuelsGameInteractor(
    private val duelsNetworkController: DuelsNetworkController,
    private val userInteractor: UserInteractor,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val duelsGameRepository: DuelsGameRepository,
    private val eventsLogger: EventsLogger
) {
    /**
     * Blocks the constructing thread until the user flowable emits its first user.
     */
    private val currentPlayerId: String =
        userInteractor.getUserFlowable().map { it.id }.blockingFirst()

    /**
     * Replaced on every `startDuel`; `onDisconnected` compares references to this field to tell
     * sessions apart.
     */
    private var duel: Duel = Duel(currentPlayerId)
    private val gameExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The seeded subjects give new subscribers a value at once, before any network message
     * arrives.
     */
    private val duelStateSubject: BehaviorSubject<DuelState> = BehaviorSubject.create<DuelState>().apply { onNext(DuelState.Prepare) }
    private val playersSubject: BehaviorSubject<List<Player>> = BehaviorSubject.create<List<Player>>().apply { onNext(emptyList()) }
    private val playersStatsSubject: BehaviorSubject<List<PlayerStat>> = BehaviorSubject.create<List<PlayerStat>>().apply { onNext(emptyList()) }
    /**
     * Not seeded, and replaced on each reset after the old one is completed, so `questions` must
     * be fetched again after `startDuel`.
     */
    private var questionSubject: BehaviorSubject<Word> = BehaviorSubject.create<Word>()

    /**
     * Set true by a reset and false by `stopDuel`; it only decides whether a disconnect in a
     * non-final state also sends the analytics error event.
     */
    private var gameProcessing: Boolean = false

    fun startDuel() {
        // The reset must come before `connect`, so that listener callbacks find the new `Duel` and
        // the Prepare state.
        resetGameComponents()

        duelsNetworkController.connect(duelsNetworkListener)
    }

    fun stopDuel() {
        // Only clears the flag; the duel state is changed only by tasks submitted from the
        // listener.
        gameProcessing = false

        duelsNetworkController.disconnect()
    }

    fun applyAnswer(answer: String) {
        gameExecutor.submit {
            // The answer is scored locally first, so the next question and the stats are emitted
            // before the answer is sent to the server.
            duel.applyAnswerOfCurrentPlayer(answer)
            // A null question (for example, no word left) emits nothing, and subscribers keep the
            // last word.
            duel.getCurrentWordQuestion()?.also(questionSubject::onNext)
            playersStatsSubject.onNext(duel.getPlayersStats())
            duelsNetworkController.sendAnswer(answer)
        }
    }

    val players: Flowable<DuelPlayersDTO>
        get() {
            return playersSubject.toFlowable(BackpressureStrategy.LATEST)
                .switchMap { players ->
                    when {
                        players.isEmpty() -> {
                            userInteractor.getUserFlowable()
                                .map { Player(it.id, it.settings.name, it.settings.avatar) }
                                .map { DuelPlayersDTO(listOf(it), it.id) }
                        }
                        players.find { it.id == currentPlayerId } != null -> {
                            Flowable.just(DuelPlayersDTO(players, currentPlayerId))
                        }
                        else -> {
                            throw IllegalStateException("Not fount current user on duel players")
                        }
                    }
                }.distinctUntilChanged()
        }

    val playersStats: Flowable<DuelPlayersStatsDTO>
        get() {
            // Skips player lists without the current user, such as the empty ones after a reset.
            // For each remaining list it emits stats only when they cover exactly those players.
            return playersSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { playersStats ->
                    playersStats.find { it.id == currentPlayerId } != null
                }
                .flatMap { players ->
                    playersStatsSubject
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter { playersStats ->
                            var existsStatsForAllPlayers = playersStats.size == players.size
                            // The size check alone passes stats [A, A] for players [A, B]; the
                            // per-player lookup rejects it because B has no entry. Players [A, B]
                            // with stats [A] fail the size check.
                            if (existsStatsForAllPlayers) {
                                players.forEach { player ->
                                    if (playersStats.find { it.playerId == player.id } == null) {
                                        existsStatsForAllPlayers = false
                                    }
                                }
                            }
                            existsStatsForAllPlayers
                        }
                        .map { playerStats ->
                            val playersStatsDTO = players.map { player ->
                                PlayerStatDTO(
                                    player,
                                    playerStats.first { it.playerId == player.id }
                                )
                            }
                            // Entries keep the order of the players list, each paired with that
                            // player's stat.
                            DuelPlayersStatsDTO(
                                playersStatsDTO,
                                currentPlayerId
                            )
                        }
                }.distinctUntilChanged()
        }

    val duelState: Flowable<DuelState>
        get() = duelStateSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    /**
     * Reads the subject current at call time, so it needs re-reading after a reset.
     */
    val questions: Observable<Word>
        get() = questionSubject.distinctUntilChanged()

    val duelSettings: DuelSettings?
        get() = duel.duelSettings

    val finishedStats: Single<DuelFinishedStatsDTO>
        get() {
            // `firstOrError` on a `BehaviorSubject` takes its current value when subscribed. If
            // the state is not Result yet, the cast fails and the `Single` errors, so this is
            // meant to be subscribed after Result.
            val singleGameFinished = duelStateSubject.firstOrError().map { (it as DuelState.Result).gameFinished }

            val singlePlayersIds = playersSubject.firstOrError()
                .doOnSuccess { players ->
                    checkNotNull(players.find { it.id == currentPlayerId }) {
                        "Not found current user on duel players"
                    }
                }

            return Single.zip(singleGameFinished, singlePlayersIds) { gameFinished, playersIds ->
                gameFinished to playersIds
            }.doOnSuccess { (gameFinished, players) ->
                var existsFinishedForAllPlayers = gameFinished.stats.size == players.size
                // This is the same coverage rule as `playersStats`. A failing `check` makes the
                // `Single` emit an `IllegalStateException`.
                if (existsFinishedForAllPlayers) {
                    players.forEach { player ->
                        if (gameFinished.stats.find { it.playerId == player.id } == null) {
                            existsFinishedForAllPlayers = false
                        }
                    }
                }
                check(existsFinishedForAllPlayers) { "Not found finished for all duel players" }
            }.map { (gameFinished, players) ->
                val playersFinishedStatsDTO = players.map { player ->
                    PlayerFinishedStatDTO(
                        player,
                        gameFinished.stats.first { it.playerId == player.id }
                    )
                }
                DuelFinishedStatsDTO(playersFinishedStatsDTO, currentPlayerId, gameFinished.result)
            }
        }

    fun sentIncorrectAnswersToLearn(): Completable {
        // Only this player's answers that were marked incorrect are passed on, identified by word
        // id.
        val incorrectAnswersIds = duel.getPlayerAnswers().filterNot { it.correct }.map { it.wordId }
        return duelsGameRepository.addWordsToLearn(incorrectAnswersIds)
    }

    private fun resetGameComponents() {
        duel = Duel(currentPlayerId)
        playersSubject.onNext(listOf())
        playersStatsSubject.onNext(listOf())
        // Completing the old subject ends the streams that earlier `questions` calls returned. The
        // new subject starts empty, so no stale word is replayed.
        questionSubject.onComplete()
        questionSubject = BehaviorSubject.create<Word>()
        // Prepare is emitted last, after players, stats and questions are cleared.
        duelStateSubject.onNext(DuelState.Prepare)

        gameProcessing = true
    }

    private val duelsNetworkListener: DuelsNetworkListener = object : DuelsNetworkListener {
        override fun onConnected() {
            // The player list is cleared again here, so `players` falls back to the current user
            // alone while searching.
            gameExecutor.submit {
                playersSubject.onNext(listOf())
                duelStateSubject.onNext(DuelState.Search)
            }
        }

        // Runs on the controller's callback thread. Each handler submits its model work to the
        // executor.
        override fun onMessage(message: DuelInputMessage) = handleInputMessage(message)

        override fun onDisconnected(t: Throwable?) {
            // The duel is captured before submitting. If a reset replaced it before the task runs,
            // the disconnect belongs to an earlier session and is ignored.
            val disconnectedDuel = duel
            gameExecutor.submit {
                if (disconnectedDuel !== duel) return@submit
                // A disconnect after Result or Error changes nothing. A null throwable still means
                // the game ended without a `GameFinished`, so a substitute error is used.
                if (duelStateSubject.value !is DuelState.Result && duelStateSubject.value !is DuelState.Error) {
                    val error = t ?: IllegalStateException("GameFinished was not received")
                    duelStateSubject.onNext(DuelState.Error(error))

                    if (gameProcessing) {
                        val duelSettings = duelSettings
                        eventsLogger.trackEvent(
                            DuelStateError(
                                duelId = duelSettings?.duelId,
                                isBotGame = duelSettings?.isBotGame,
                                reason = "server",
                                errorDomain = error.message
                            )
                        )
                    }
                }
            }
        }
    }

    private fun handleInputMessage(input: DuelInputMessage) {
        // A `GameError` is only logged and does not change the duel state.
        when (input) {
            is GameStarted -> handleInputGameStarted(input)
            is AnswerCorrectness -> handleInputAnswerCorrectness(input)
            is GameFinished -> handleGameFinished(input)
            is GameError -> Timber.tag("game_duels").d("SOCKET Game error: $input")
        }
    }

    private fun handleInputGameStarted(gameStarted: GameStarted) {
        // The remote config is read on the callback thread. The start time is taken when the task
        // runs on the executor.
        val duelsConfig = remoteConfigUseCase.config().duelParams
        gameExecutor.submit {
            val duelSettings = DuelSettings(
                duelId = gameStarted.duelId,
                isBotGame = gameStarted.isBotGame,
                correctScore = duelsConfig.correctAnswerScore,
                incorrectScore = duelsConfig.incorrectAnswerScore,
                durationTimeMs = gameStarted.duration,
                startTime = Date()
            )

            duel.startDuel(gameStarted, duelSettings)
            // Players are published before stats. When `playersStats` first receives the new list,
            // the stale empty stats are filtered out by the size check, and the fresh stats then
            // pass.
            playersSubject.onNext(duel.players.values.toList())
            playersStatsSubject.onNext(duel.getPlayersStats())
            duel.getCurrentWordQuestion()?.also(questionSubject::onNext)
            // Challenge is emitted only after players, stats and the first question are in place.
            duelStateSubject.onNext(DuelState.Challenge)
        }
    }

    private fun handleInputAnswerCorrectness(answerCorrectness: AnswerCorrectness) {
        // An answer from an unknown player id is attributed to the first known opponent
        val correctReceiptAnswer = {
            val playersIds = (playersSubject.value ?: emptyList()).map { it.id }
            val opponentsIds = playersIds.filterNot { it == currentPlayerId }
            if (
                answerCorrectness.playerId != currentPlayerId &&
                opponentsIds.isNotEmpty() &&
                !opponentsIds.contains(answerCorrectness.playerId)
            ) {
                // The lambda runs inside the executor task, so it sees the player list as left by
                // earlier queued tasks. For example, with players [me, B] and an answer from X,
                // the answer is credited to B.
                answerCorrectness.copy(playerId = opponentsIds.first())
            } else {
                answerCorrectness
            }
        }
        gameExecutor.submit {
            // `playersStats` re-emits only if the stats still cover every player in the list.
            duel.applyAnswerOfOpponents(correctReceiptAnswer())
            playersStatsSubject.onNext(duel.getPlayersStats())
        }
    }

    private fun handleGameFinished(gameFinished: GameFinished) {
        // Stats of unknown player ids are reassigned to the known opponents that have no stats yet
        val correctReceiptGameFinished = {
            val playersIds = (playersSubject.value ?: emptyList()).map { it.id }
            val opponentsIds = playersIds.filter { it != currentPlayerId }
            val statPlayersIds = gameFinished.stats.map { it.playerId }
            val opponentsWithBotIds = statPlayersIds.filter { it != currentPlayerId && !opponentsIds.contains(it) }
            val opponentsOnlyIds = opponentsIds.filter { playerId -> !statPlayersIds.contains(playerId) }.toMutableList()

            if (opponentsWithBotIds.isNotEmpty() && opponentsOnlyIds.isNotEmpty()) {
                // With players [me, B] and stats for [me, X], X's stat is relabelled B. Unknown
                // ids take the stat-less opponents in order, and any unknowns beyond them keep
                // their ids.
                gameFinished.copy(stats = gameFinished.stats.map { stat ->
                    if (!opponentsWithBotIds.contains(stat.playerId) || opponentsOnlyIds.isEmpty()) stat
                    else stat.copy(playerId = opponentsOnlyIds.removeAt(0))
                })
            } else {
                gameFinished
            }
        }
        // Like the answer handler, the reassignment is computed inside the task, so it uses the
        // players set by `GameStarted`.
        gameExecutor.submit {
            duelStateSubject.onNext(
                DuelState.Result(correctReceiptGameFinished())
            )
        }
    }
}
