/*
 * Retrofit interface that fetches the settings endpoint as one wrapped properties response through
 * an RxJava Single.
 */
package com.alnetor.data.properties

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper

import io.reactivex.Single

import retrofit2.http.GET

interface PropertiesApi {

    @GET("settings")
    fun getProperties(): Single<ResponseDataWrapper<PropertiesResponse>>

}
