/*
 * Builds the start and finish requests for the word-craft game, sends them through WordCraftApi
 * and turns the replies into domain values. Starting sends a fixed body and maps the reply into a
 * GameState. That state holds the game model and a list pairing each word with its first
 * translation. A warning is logged when the maze and field sizes differ. Finishing sends the given
 * FinishStats and yields the score of the first stats entry. Both chains subscribe on the io
 * scheduler, log failures and still pass those errors on to the subscriber.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.alnetor.ewaapp.data.bindWithDetails
import com.alnetor.ewaapp.data.network.api.WordCraftApi
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBody
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBodyPayload
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.Payload
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.TranslateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.WordCraftPlayer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * The only state is the injected API client, so each call builds its own independent chain.
 */
class WordCraftRepositoryImpl @Inject constructor(private val apiClient: WordCraftApi) : WordCraftRepository {
    override fun wordCraftStart(): Single<GameState> {
        Timber.i("WordCraft start game")
        // The type string and the dimensions list 6, 4 are fixed here; callers cannot choose them.
        val body = WordCraftStartBody(
            type = "StartGame",
            payload = WordCraftStartBodyPayload(
                dimensions = listOf(6, 4)
            )
        )
        // subscribeOn moves the subscription onto the io scheduler, whatever thread the caller
        // subscribes from.
        return apiClient.startWordCraftGame(body)
            .bindWithDetails()
            .subscribeOn(Schedulers.io())
            .map { t ->
                Timber.i("WordCraft start game response. $t")
                // The word and player lists are copied in order into domain types. translations[0]
                // throws when a word has no translations, which makes the Single emit an error.
                return@map GameState(
                    wordGameModel = WordCraftModel(
                        gameId = t.gameId,
                        payload = Payload(
                            maze = t.payload.maze,
                            field = t.payload.field,
                            dimension = t.payload.dimensions,
                            words = t.payload.words
                        ),
                        words = t.words.map { controller -> TranslateModel(controller.id, controller.origin, controller.translations) },
                        player = t.player.map { controller -> WordCraftPlayer(controller.playerId) }

                    ),
                    originalAndTranslate = t.words.map { OriginalAndTranslateWords(it.id, it.origin, it.translations[0]) },
                    userUsedWordHint = ""
                )
            }
            .doOnSuccess { m ->
                Timber.i("WordCraft start model: ${m.wordGameModel}")
                m.wordGameModel.payload.run {
                    // A size mismatch is only logged; the GameState is still emitted unchanged.
                    if (maze.size != field.size)
                        Timber.w("WordCard start data is invalid. GameId: ${m.wordGameModel.gameId}")
                }
            }
            .doOnError {
                Timber.i(it, "Error when start WordCraft game")
            }
    }

    override fun wordCraftFinish(wordCraftFinishBody: FinishStats): Single<Int> {
        Timber.i("WordCraft finish model: $wordCraftFinishBody")
        // Only stats[0].score is returned, so stats with scores 40 then 12 yield 40. An empty
        // stats list throws inside map and the Single errors.
        return apiClient.finishWordCraftGame(wordCraftFinishBody)
            .bindWithDetails()
            .subscribeOn(Schedulers.io())
            .map { t -> return@map t.stats[0].score }
            .doOnSuccess {
                Timber.i("WordCraft finished. Score $it. GameId: ${wordCraftFinishBody.gameId}")
            }
            .doOnError {
                Timber.i(it, "WordCraft error request finish. GameId: ${wordCraftFinishBody.gameId}")
            }
    }
}
