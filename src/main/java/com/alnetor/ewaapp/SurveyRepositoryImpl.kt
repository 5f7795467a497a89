package com.alnetor.ewaapp

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewa_core.domain.User
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.survey_core.SurveySettingsDeserializer
import com.alnetor.survey_core.entity.SurveySettings
import com.alnetor.survey_core.repository.SurveyRepository
import com.google.gson.GsonBuilder
import io.reactivex.Maybe

/**
 * The survey settings of the remote config for the user's language and profile, falling back to
 * the language alone; empty when none is set or it cannot be read. They are read once the start's
 * config is applied and a user is signed in (the survey feature asks once, and may be built before
 * either).
 */
class SurveyRepositoryImpl(
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor
) : SurveyRepository {

    private val gson = GsonBuilder()
        .registerTypeAdapter(SurveySettings::class.java, SurveySettingsDeserializer())
        .create()

    override fun provideSurveySettings(): Maybe<SurveySettings> = remoteConfigUseCase
        .isInitializedObservable()
        .filter { it }
        .firstElement()
        .flatMap { userInteractor.getCacheUser().filter { !it.isDefault() }.firstElement() }
        .flatMap { user -> Maybe.fromCallable { readSettings(user) } }

    private fun readSettings(user: User): SurveySettings? {
        val settings = remoteConfigUseCase.config().surveySettings.orEmpty()
        val json = settings[user.languageCode to user.activeProfile]
            ?: settings.entries.firstOrNull { it.key.first == user.languageCode }?.value
        return json?.let {
            try {
                gson.fromJson(it, SurveySettings::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
