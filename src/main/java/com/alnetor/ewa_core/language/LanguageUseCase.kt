package com.alnetor.ewa_core.language

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The app's languages with their sign-in ways and sections: from the cache, else from the server.
 */
interface LanguageUseCase {
    fun loadLanguages(): Flowable<List<LanguageModel>>

    fun getLanguages(): Flowable<List<LanguageModel>>

    fun getAvailableAuthWays(): Flowable<List<AvailableAuthWays>>

    fun getAvailableFunctional(): Flowable<List<AvailableFunctional>>

    fun releaseCache(): Completable
}
