/*
 * Builds a new DbProvider on each call from the injected singleton dependencies. Each provider
 * opens its own Realm instance, so whoever gets one owns it and must close it.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbProviderFactory @Inject constructor(
    val modelConverter: ModelConverter,
    private val mPreferencesManager: PreferencesManager,
    private val userInteractor: UserInteractor
) {

    fun getDbProvider(): DbProvider {
        return DbProvider(modelConverter, mPreferencesManager, userInteractor)
    }
}
