/*
 * Turns game and result-screen interactions into analytics events sent through EventsLogger, one
 * trackEvent call per method call. One mutable WordCraftGameParams object is shared by every
 * method, so each event carries whatever game id and language level were last set through
 * setParams, or the defaults after clearParams. Most methods build their event from the mapped
 * language level plus the game id; a few leave out the id or the level. The challenge event also
 * flattens lists read from the supplied GameState into bracketed strings.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.WordcraftGameCloseTapped
import com.alnetor.ewaapp.analytics.WordcraftGameHintTapped
import com.alnetor.ewaapp.analytics.WordcraftGameRetryOnErrorTapped
import com.alnetor.ewaapp.analytics.WordcraftGameRetryTapped
import com.alnetor.ewaapp.analytics.WordcraftGameVisited
import com.alnetor.ewaapp.analytics.WordcraftGameWordSelected
import com.alnetor.ewaapp.analytics.WordcraftResultPlayAgainTapped
import com.alnetor.ewaapp.analytics.WordcraftResultRetryOnErrorTapped
import com.alnetor.ewaapp.analytics.WordcraftResultShareTapped
import com.alnetor.ewaapp.analytics.WordcraftResultShareVisible
import com.alnetor.ewaapp.analytics.WordcraftResultStopPlayingTapped
import com.alnetor.ewaapp.analytics.WordcraftResultVisited
import com.alnetor.ewaapp.analytics.WordcraftRetryCancelTapped
import com.alnetor.ewaapp.analytics.WordcraftRetryOkTapped
import com.alnetor.ewaapp.analytics.WordcraftRetryVisited
import com.alnetor.ewaapp.analytics.WordcraftStateChallenge
import com.alnetor.ewaapp.analytics.WordcraftStateEnd
import com.alnetor.ewaapp.analytics.WordcraftStateResults
import com.alnetor.ewaapp.analytics.WordcraftStateResultsError
import com.alnetor.ewaapp.analytics.WordcraftStateStart
import com.alnetor.ewaapp.analytics.WordcraftStateStartError
import com.alnetor.ewaapp.analytics.WordcraftWrongCombinationCloseTapped
import com.alnetor.ewaapp.analytics.WordcraftWrongCombinationVisited
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftGameParams

class WordCraftAnalytics(private val eventsLogger: EventsLogger) {

    /**
     * Starts as default-constructed params, so events tracked before setParams carry those
     * defaults rather than failing.
     */
    private var gameParams: WordCraftGameParams = WordCraftGameParams()

    /**
     * Replaces the whole params object; each later event reads gameId and userLanguageLevel from
     * it at the moment it is tracked, not when this ran.
     */
    fun setParams(gameParams: WordCraftGameParams) {
        this.gameParams = gameParams
    }

    /**
     * Resets to fresh default params rather than null, so later events carry the default id and
     * level instead of the previous game's.
     */
    fun clearParams() {
        this.gameParams = WordCraftGameParams()
    }

    /**
     * Lets callers read the current game id without holding the params object.
     */
    fun getGameId() = gameParams.gameId

    /**
     * Like most methods here, this builds the named event from the mapped language level and the
     * current game id, then hands it to trackEvent.
     */
    fun wordcraftResultRetryOnErrorTapped() {
        eventsLogger.trackEvent(
            WordcraftResultRetryOnErrorTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftResultStopPlayingTapped() {
        eventsLogger.trackEvent(
            WordcraftResultStopPlayingTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftResultPlayAgainTapped() {
        eventsLogger.trackEvent(
            WordcraftResultPlayAgainTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftResultVisited() {
        eventsLogger.trackEvent(
            WordcraftResultVisited(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftWrongCombinationCloseTapped() {
        eventsLogger.trackEvent(
            WordcraftWrongCombinationCloseTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftWrongCombinationVisited() {
        eventsLogger.trackEvent(
            WordcraftWrongCombinationVisited(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftRetryCancelTapped() {
        eventsLogger.trackEvent(
            WordcraftRetryCancelTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftRetryOkTapped() {
        eventsLogger.trackEvent(
            WordcraftRetryOkTapped(getLangLvl(), gameParams.gameId)
        )
    }

    /**
     * Unlike the result and retry events, this sends only the language level, with no game id.
     */
    fun gameWordCraftVisited() {
        eventsLogger.trackEvent(
            WordcraftGameVisited(getLangLvl())
        )
    }

    fun wordCraftGameCloseTapped() {
        eventsLogger.trackEvent(
            WordcraftGameCloseTapped(getLangLvl(), gameParams.gameId)
        )
    }

    /**
     * The two caller-supplied strings go through unchanged, after level and id, in the order they
     * are given.
     */
    fun wordcraftGameWordSelected(gameAnswer: String, gameWrongCombination: String) {
        eventsLogger.trackEvent(
            WordcraftGameWordSelected(
                getLangLvl(),
                gameParams.gameId,
                gameAnswer,
                gameWrongCombination
            )
        )
    }

    /**
     * gameParams supplies only the level, id and endpoint here; the board data is read from
     * gameState inside stateChallengeModel.
     */
    fun wordcraftStateChallenge(gameState: GameState) {
        eventsLogger.trackEvent(
            stateChallengeModel(gameState)
        )
    }

    fun wordcraftStateResults() {
        eventsLogger.trackEvent(
            WordcraftStateResults(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftStateStartError() {
        eventsLogger.trackEvent(
            WordcraftStateStartError(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftGameRetryTapped() {
        eventsLogger.trackEvent(
            WordcraftGameRetryTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftRetryVisited() {
        eventsLogger.trackEvent(
            WordcraftRetryVisited(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftGameRetryOnErrorTapped() {
        eventsLogger.trackEvent(
            WordcraftGameRetryOnErrorTapped(getLangLvl(), gameParams.gameId)
        )
    }

    fun wordcraftGameHintTapped() {
        eventsLogger.trackEvent(
            WordcraftGameHintTapped(getLangLvl(), gameParams.gameId)
        )
    }

    /**
     * The score is passed as given, after level and id, with no range check here.
     */
    fun wordcraftStateEnd(score: Int) {
        eventsLogger.trackEvent(
            WordcraftStateEnd(getLangLvl(), gameParams.gameId, score)
        )
    }

    fun wordcraftStateResultsError() {
        eventsLogger.trackEvent(
            WordcraftStateResultsError(getLangLvl(), gameParams.gameId)
        )
    }

    /**
     * Like gameWordCraftVisited, this sends the level but no game id.
     */
    fun wordcraftStateStart() {
        eventsLogger.trackEvent(
            WordcraftStateStart(getLangLvl())
        )
    }

    /**
     * The two share events carry only the game id, with no language level.
     */
    fun shareVisited() {
        eventsLogger.trackEvent(
            WordcraftResultShareVisible(gameParams.gameId)
        )
    }

    fun shareTapped() {
        eventsLogger.trackEvent(
            WordcraftResultShareTapped(gameParams.gameId)
        )
    }

    /**
     * Maps each SettingsLanguageLevel to the lower camel-case string used in events; for example,
     * PRE_INTERMEDIATE becomes "preIntermediate". Because this when has no else branch and is used
     * as an expression, adding a constant to the enum stops it compiling until a case is added.
     */
    private fun getLangLvl(): String = when (gameParams.userLanguageLevel) {
        SettingsLanguageLevel.INITIAL -> "initial"
        SettingsLanguageLevel.BEGINNER -> "beginner"
        SettingsLanguageLevel.ELEMENTARY -> "elementary"
        SettingsLanguageLevel.PRE_INTERMEDIATE -> "preIntermediate"
        SettingsLanguageLevel.INTERMEDIATE -> "intermediate"
        SettingsLanguageLevel.UPPER_INTERMEDIATE -> "upperIntermediate"
        SettingsLanguageLevel.ADVANCED -> "advanced"
        SettingsLanguageLevel.UNKNOWN -> "unknown"
    }

    /**
     * Each list is joined with joinToString's default ", " separator inside brackets, and each
     * item is rendered by its toString, so items a, b and c become "[a, b, c]" and an empty list
     * gives "[]". The last argument joins only each item's original text, not the whole object.
     */
    private fun stateChallengeModel(gameState: GameState) =
        WordcraftStateChallenge(
            getLangLvl(),
            gameParams.gameId,
            gameParams.gameEndpoint,
            gameState.wordGameModel.payload.maze.joinToString(prefix = "[", postfix = "]"),
            gameState.wordGameModel.payload.field.joinToString(prefix = "[", postfix = "]"),
            gameState.wordGameModel.payload.words.joinToString(prefix = "[", postfix = "]"),
            gameState.originalAndTranslate.joinToString(prefix = "[", postfix = "]") { it.original }
        )
}
