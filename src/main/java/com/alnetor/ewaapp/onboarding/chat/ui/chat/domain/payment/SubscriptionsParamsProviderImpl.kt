/*
 * Supplies remote subscription parameters from the current remote config, chosen by the chat's
 * onboarding language and active profile. Both the languages and the config are read again on
 * every call.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages.ChatLanguagesProvider
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.extensions.empty
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams

import javax.inject.Inject

class SubscriptionsParamsProviderImpl @Inject constructor(
    private val chatLanguagesProvider: ChatLanguagesProvider,
    private val remoteConfigUseCase: RemoteConfigUseCase,
) : SubscriptionsParamsProvider {


    override fun provideRemoteSubscriptionParams(): RemoteSubscriptionParams {
        val languages = chatLanguagesProvider.chatLanguages
        val config = remoteConfigUseCase.config()
        // With no chat languages available, the lookup gets an empty language code and a null
        // profile.
        return config.getSubscriptionParamsByLangCode(
            languages?.onboardingLanguage ?: String.empty,
            languages?.activeProfile
        )
    }
}
