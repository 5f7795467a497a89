package com.alnetor.data.language

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The languages the app teaches, with the sign-in ways and sections each one offers.
 */
interface LanguageApi {

    @GET("languages")
    fun getLanguagesInfo(): Single<ResponseDataWrapper<LanguageInfoResponse>>
}
