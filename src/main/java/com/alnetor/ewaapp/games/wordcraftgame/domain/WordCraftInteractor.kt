/*
 * Holds one word-crafting game in memory and exposes it as streams. The current GameState and
 * GameEvent live in two BehaviorSubjects, seeded in init, so subscribers always get the latest
 * value. startNewGame loads a game from the repository, sets analytics params from the current
 * user, publishes the new state, and then follows the state stream. checkWord, useHint and
 * saveCellState change the current GameState object in place; checkWord and saveCellState then
 * re-emit that same instance. endGame builds finish stats from the current state and sends them to
 * the repository.
 */
package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishPayload
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftGameParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class WordCraftInteractor(
    private val wordCraftRepository: WordCraftRepository,
    private val wordCraftAnalytics: WordCraftAnalytics,
    private val userInteractor: UserInteractor,
    private val endpointProvider: EndpointProvider
) {

    private val subjectGameState: BehaviorSubject<GameState> = BehaviorSubject.create()
    private val subjectEventState: BehaviorSubject<GameEvent> = BehaviorSubject.create()

    init {

        // Seeding both subjects means getCurrentGameSubject's value!! finds a value even before
        // any game has started.
        subjectEventState.onNext(GameEvent.START_GAME)

        subjectGameState.onNext(GameState())
    }

    /**
     * Возвращает события игры GameEvent
     */
    fun gameEvent(): Flowable<GameEvent> =
        subjectEventState.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Начать новую игру
     */
    fun startNewGame(): Flowable<GameState> {

        // Analytics params are cleared before the start request and are set again only once both
        // the game and the user have arrived.
        wordCraftAnalytics.clearParams()

        return wordCraftRepository
            .wordCraftStart()
            .flatMap { gameState ->
                userInteractor
                    .getUserFlowable()
                    .firstOrError()
                    .doOnSuccess {
                        // firstOrError takes the user once; if the user stream completes empty,
                        // the Single fails and the whole start fails with it.
                        val getAnalyticsParams = WordCraftGameParams(
                            userLanguageLevel = it.settings.languageLevel,
                            gameId = gameState.wordGameModel.gameId,
                            gameEndpoint = endpointProvider.provideEndpoint()
                        )

                        wordCraftAnalytics.setParams(getAnalyticsParams)
                    }
                    .map {
                        // The user is used only for analytics, so the game state is passed on
                        // unchanged.
                        gameState
                    }
            }
            .doOnSuccess {
                // The event is emitted before the state, so event observers see IN_PROCCESS before
                // the new state reaches state observers.
                subjectEventState.onNext(GameEvent.IN_PROCCESS)
                subjectGameState.onNext(it)
            }
            .toFlowable()
            .flatMap {
                // After the single loaded state, this switches to the state stream, which replays
                // that state and then delivers every later update.
                getGameState()
            }
    }

    /**
     * Возвращает состояние GameState
     */
    fun getGameState(): Flowable<GameState> =
        subjectGameState.toFlowable(BackpressureStrategy.LATEST)


    /**
     * Закончить игру
     */
    fun endGame(): Single<Int> {

        // If no game was started, this reads the empty GameState() seeded in init.
        val wordGameModel = this.getCurrentGameSubject().wordGameModel

        val wordIds = wordGameModel.words.map { it._id }
        // usedHints is the count kept by useHint.
        val usedHintsCount = this.subjectGameState.value!!.usedHints
        val finishPayload = FinishPayload(wordIds, usedHintsCount)

        val finishStats = FinishStats(
            gameId = wordGameModel.gameId,
            payload = finishPayload
        )

        return wordCraftRepository
            .wordCraftFinish(finishStats)
    }

    /**
     *Проверяет слово
     * @param word проверяемое слово
     * @param wordState состояние слова на гриде
     */
    fun checkWord(word: String, wordState: WordOnGridState): WordOnGridState {

        val currentGamestate: GameState = this.getCurrentGameSubject()

        var translate: OriginalAndTranslateWords? = null

        // This is a linear search for the first pair whose original matches exactly; String == is
        // case-sensitive.
        for (i in currentGamestate.originalAndTranslate) {
            if (i.original == word) {
                translate = i
                break
            }
        }

        // A known but not yet found word reported as WRONG_WORD stays wrong and is logged. For
        // example, inactive "cat" with WRONG_WORD returns WRONG_WORD, and the same word with
        // APPROPRIATE_WORD is accepted.
        if (translate != null && translate.original == word && wordState == WordOnGridState.WRONG_WORD && !translate.isActive) {
            wordCraftAnalytics.wordcraftWrongCombinationVisited()
            return WordOnGridState.WRONG_WORD
        }

        // An unknown word, or any word reported as UNSUITED_WORD, gives UNSUITED_WORD and changes
        // nothing.
        return if (translate != null && translate.original == word && wordState != WordOnGridState.UNSUITED_WORD) {

            translate.isActive = true

            // FINISH fires once every pair is active. The list is non-empty here because a match
            // was found.
            if (currentGamestate.originalAndTranslate.map { word -> word.isActive }
                    .all { it }) {
                subjectEventState.onNext(GameEvent.FINISH)
            }

            // This re-emits the same mutated instance, after FINISH when the game is complete.
            subjectGameState.onNext(currentGamestate)
            WordOnGridState.APPROPRIATE_WORD
        } else {
            WordOnGridState.UNSUITED_WORD
        }
    }

    /**
     * используйте подсказку, которая возвращает перевод
     */
    fun useHint(): OriginalAndTranslateWords? {

        // The hint targets the first pair the player has not found yet.
        val oldTranslate =
            this.getCurrentGameSubject().originalAndTranslate.firstOrNull { !it.isActive }

        // The count rises for the first hint and whenever the hinted word differs from the last
        // one. For example, hint "cat" gives 1, hint "cat" again stays at 1, and after "cat" is
        // found, hint "dog" gives 2.
        if (this.getCurrentGameSubject().userUsedWordHint == "") {
            this.getCurrentGameSubject().usedHints += 1
        }

        if (this.getCurrentGameSubject().userUsedWordHint != "" &&
            oldTranslate?.original != this.getCurrentGameSubject().userUsedWordHint
        ) {
            this.getCurrentGameSubject().usedHints += 1
        }

        // With every pair active this returns null and leaves userUsedWordHint unchanged. Nothing
        // is re-emitted here, so subscribers do not see the new hint count.
        return if (oldTranslate?.original != null) {
            this.getCurrentGameSubject().userUsedWordHint = oldTranslate.original
            oldTranslate
        } else null

    }

    /**
     * сохраняем состояния клеток для конкретного слова
     * @param cellState состояние клетки
     * @see CellStateModel
     */
    fun saveCellState(cellState: CellStateModel) {

        val currentGameSubject = this.getCurrentGameSubject()

        // Each call appends; an entry for the same cells is added again and not replaced.
        currentGameSubject.cellStateModel.add(cellState)
        this.subjectGameState.onNext(currentGameSubject)
    }

    /**
     * Возвращает текущее состояние игры
     */
    private fun getCurrentGameSubject(): GameState =
        this.subjectGameState.value!!
}
