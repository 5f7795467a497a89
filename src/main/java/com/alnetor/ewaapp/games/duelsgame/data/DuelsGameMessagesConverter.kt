/*
 * Turns decoded duel messages into domain models, with one convert overload per message type.
 * Nested parts go through sibling overloads: a started game converts its players and words, and a
 * finished game converts its result and per-player stats. A field asserted with !! that arrives
 * null throws NullPointerException instead of giving a partial model. A player's name and avatar
 * fall back instead of throwing.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewaapp.games.duelsgame.domain.model.AnswerCorrectness
import com.alnetor.ewaapp.games.duelsgame.domain.model.FinishedPlayerStat
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameError
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameFinished
import com.alnetor.ewaapp.games.duelsgame.domain.model.GameStarted
import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.model.Word

object DuelsGameMessagesConverter {

    /**
     * The timeout is turned into milliseconds, so timeoutSeconds 30 gives a duration of 30000.
     */
    fun convert(gameStartedResponse: GameStartedMessage): GameStarted = with(gameStartedResponse) {
        GameStarted(
            duelId = duelId!!,
            isBotGame = isBotGame!!,
            duration = timeoutSeconds!! * 1_000L,
            players = players!!.map { convert(it) },
            words = words!!.map { convert(it) }
        )
    }

    /**
     * Without settings, the name becomes empty and a null name is passed to
     * Avatar.getAvatarByName.
     */
    fun convert(playerResponse: PlayerMessage): Player = with(playerResponse) {
        Player(
            id = id!!,
            name = settings?.name ?: "",
            avatar = Avatar.getAvatarByName(settings?.avatar)
        )
    }

    /**
     * The options are shuffled into a new list for display, while rightTranslation is read from
     * the unshuffled list, so the message's first translation is treated as correct; an empty list
     * makes first() throw NoSuchElementException.
     */
    fun convert(wordResponse: WordMessage): Word = with(wordResponse) {
        Word(
            id = id!!,
            origin = origin!!,
            translations = translations!!.shuffled(),
            rightTranslation = translations!!.first(),
        )
    }

    fun convert(answerCorrectnessResponse: AnswerCorrectnessMessage): AnswerCorrectness =
        with(answerCorrectnessResponse) {
            AnswerCorrectness(
                playerId = playerId,
                correct = correct,
                absoluteScore = absoluteScore
            )
        }

    fun convert(gameFinishedResponse: GameFinishedMessage): GameFinished = with(gameFinishedResponse) {
        GameFinished(
            result = convert(result!!),
            stats = stats!!.map { convert(it) }
        )
    }

    /**
     * The when has no else branch, so any new ResultMessage case must get a mapping here before
     * this compiles.
     */
    fun convert(resultResponse: ResultMessage): Result = when (resultResponse) {
        ResultMessage.WIN -> Result.WIN
        ResultMessage.DRAW -> Result.DRAW
        ResultMessage.LOOSE -> Result.LOOSE
    }

    /**
     * The reward and both answer counts are required; a stat missing any of them throws.
     */
    fun convert(resultStatResponse: ResultStatMessage): FinishedPlayerStat =
        with(resultStatResponse) {
            FinishedPlayerStat(
                playerId = playerId!!,
                reward = reward!!,
                correct = correct!!,
                incorrect = incorrect!!
            )
        }

    /**
     * The fields are copied over unchanged, and eventId is stored as MessageId.
     */
    fun convert(errorResponse: ErrorMessage): GameError = with(errorResponse) {
        GameError(
            errorType = errorType,
            message = message,
            MessageId = eventId
        )
    }

}
