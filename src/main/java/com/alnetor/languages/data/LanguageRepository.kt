/*
 * Declares loading language info, reading and saving it in a cache, and releasing that cache.
 */
package com.alnetor.languages.data

import io.reactivex.Completable
import io.reactivex.Single

interface LanguageRepository {
    fun loadLanguageInfo(): Single<LanguageInfo>

    fun getCacheLanguageInfo(): Single<LanguageInfo>

    fun saveLanguageInfoToCache(languageInfo: LanguageInfo): Completable

    fun releaseCache(): Completable
}
