package com.alnetor.memento.data.network

import com.alnetor.ewaapp.courses.classic.data.network.models.ResultApiResponse
import com.alnetor.memento.data.models.networkmodels.MementoGameResponse
import com.alnetor.memento.data.models.networkmodels.MementoResultBody
import com.alnetor.memento.data.models.networkmodels.MementoResultResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Memento games on the main endpoint. The games list may come bare or wrapped in "result"; the
 * converter's ResultResponseDeserializer reads both.
 */
interface MementoApi {

    @GET("games/memento")
    fun getMementoGames(): Single<List<MementoGameResponse>>

    @POST("games/memento/result")
    fun sendGameResult(@Body body: MementoResultBody): Single<ResultApiResponse<MementoResultResponse>>
}
