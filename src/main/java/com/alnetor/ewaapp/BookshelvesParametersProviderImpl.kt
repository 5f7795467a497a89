/*
 * Answers the library's bookshelf questions from remote config, looking up settings by language
 * code and active profile.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase

class BookshelvesParametersProviderImpl(private val appComponentApi: AppComponentFeatureApi) : BookshelvesParametersProvider {

    /**
     * Kept from construction, but config() is still called on each query, so each answer follows
     * the config returned at that moment.
     */
    private val remoteConfigUseCase: RemoteConfigUseCase = appComponentApi.remoteConfigUseCase

    /**
     * Missing settings for the pair count as disabled.
     */
    override fun isBookshelvesEnabled(languageCode: String, activeProfile: String): Boolean {
        return remoteConfigUseCase.config().getBookshelvesSettings(languageCode, activeProfile)?.enabled ?: false
    }

    /**
     * With no settings for the pair, an empty list is returned instead of null.
     */
    override fun provideBookshelvesIds(
        languageCode: String,
        activeProfile: String
    ): List<String> {
        return remoteConfigUseCase.config().getBookshelvesSettings(languageCode, activeProfile)?.ids ?: listOf()
    }
}
