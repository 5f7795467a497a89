/*
 * Supplies the remote-config language level test that matches the current user's language code and
 * active profile, as an injectable Provider whose result may be null.
 */
package com.alnetor.ewaapp.languagelevel.domain.provider

import com.alnetor.ewa_core.utils.getPropertyByLangCodeAndProfile
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.remoteconfig.LanguageLevelTest
import com.alnetor.remoteconfig.RemoteConfigUseCase
import javax.inject.Inject
import javax.inject.Provider

class LanguageLevelTestProvider @Inject constructor(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor
) : Provider<LanguageLevelTest?> {

    override fun get(): LanguageLevelTest? {
        val property = remoteConfigUseCase.config().languageLevelTest

        // Config and user are read again on every get(), so each call reflects their current
        // values; null goes in as the third argument.
        return property.getPropertyByLangCodeAndProfile(
            userInteractor.getUser().languageCode,
            userInteractor.getUser().activeProfile,
            null
        )
    }
}
