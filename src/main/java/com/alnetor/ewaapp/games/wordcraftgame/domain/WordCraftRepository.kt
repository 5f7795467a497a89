package com.alnetor.ewaapp.games.wordcraftgame.domain

import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GameState
import io.reactivex.Single

/**
 * wordCraftStart supplies the initial GameState. The Int from wordCraftFinish is returned as-is by
 * endGame.
 */
interface WordCraftRepository {

    /**
     * End of the game.
     */
    fun wordCraftFinish(wordCraftFinishBody: FinishStats): Single<Int>

    /**
     * Game start. Game Status Received
     */
    fun wordCraftStart(): Single<GameState>
}
