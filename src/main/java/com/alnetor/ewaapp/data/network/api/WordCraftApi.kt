/*
 * Retrofit endpoints for the word-craft game. startWordCraftGame posts a WordCraftStartBody to
 * game/start and emits the game model. finishWordCraftGame posts FinishStats to game/finish and
 * emits the finish response, both resolved against the base URL.
 */
package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewaapp.games.wordcraftgame.data.ResponseWordCraftModel
import com.alnetor.ewaapp.games.wordcraftgame.data.model.FinishGameResponse
import com.alnetor.ewaapp.games.wordcraftgame.data.model.WordCraftStartBody
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.FinishStats
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface WordCraftApi {

    @POST("game/start")
    fun startWordCraftGame(@Body wordCraftStartBody: WordCraftStartBody): Single<ResponseWordCraftModel>

    @POST("game/finish")
    fun finishWordCraftGame(@Body wordCraftStartBody: FinishStats): Single<FinishGameResponse>
}
