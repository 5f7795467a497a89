/*
 * Declares one Retrofit call that posts a book range to the relative path context and emits its
 * translated parts.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TranslateApi {
    @POST("context")
    fun translate(@Body request: TranslateRequest): Single<List<TranslateResponsePart>>
}
