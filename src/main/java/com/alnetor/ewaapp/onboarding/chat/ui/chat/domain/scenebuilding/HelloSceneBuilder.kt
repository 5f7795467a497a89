/*
 * Builds the first onboarding scene and picks between two greetings based on the device language
 * and the app's language list. create takes the first list emitted by the language use case and
 * hands it to chooseHello. chooseHello returns either an English greeting that leads to the
 * language-choice scene, or a greeting that adopts the device language and moves on to the
 * active-profile scene. Only the second kind stores the language in the story, writes it to
 * preferences and logs the selection.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewa_core.domain.model.LanguageModel
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageChooseSelect
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.extensions.toSingle

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class HelloSceneBuilder @Inject constructor(
    private val systemLanguageProvider: SystemLanguageProvider,
    private val eventLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val languageUseCase: LanguageUseCase,
    private val preferencesManager: PreferencesManager
) : SceneBuilder {
    override fun create(story: ChatStory): Single<Scene> {
        // firstOrError uses only the first emitted list. If the source completes without emitting,
        // the Single fails with NoSuchElementException and no scene is built.
        return languageUseCase.getLanguages()
            .firstOrError()
            .flatMap(this::chooseHello)
    }

    private fun chooseHello(languages: List<LanguageModel>): Single<Scene> {
        val systemLangCode = systemLanguageProvider.systemLangCode()
        // The flag is true when the device is set to English, or when the device code is not among
        // the app's language codes. Example: a device language the app does not list goes down the
        // English path. A listed, non-English device language goes to createHello.
        val enSystemLanguageEnabled = systemLangCode == SupportedLanguages.EN.code ||
            languages.map{ it.code }.contains(systemLangCode).not()
        // takeIf yields null when the flag is false, so the elvis falls through to createHello();
        // otherwise createHelloEN() is chosen.
        return (systemLangCode.takeIf { enSystemLanguageEnabled }?.let { createHelloEN() }
            ?: createHello())
    }

    /**
     * This variant has no save, preference or analytics items, so the language is still unset when
     * the LANGUAGE scene starts.
     */
    private fun createHelloEN(): Single<Scene> = Scene(
        id = SceneId.HELLO,
        nextSceneId = SceneId.LANGUAGE,
        items = listOf(
            SceneItem.UiSceneItem.Message(
                id = generator.generateSceneItemId(),
                text = "Hi, I'm Ewa, what's your native language?",
                avatar = ewaAvatar
            )
        )
    ).toSingle()

    private fun createHello(): Single<Scene> {
        // The code is read from the provider again rather than passed in from chooseHello, so this
        // variant relies on the provider returning the same code both times.
        val systemLangCode = systemLanguageProvider.systemLangCode()
        // ACTIVE_PROFILE skips the LANGUAGE scene because the language is settled by the items
        // below.
        return Scene(
            id = SceneId.HELLO,
            nextSceneId = SceneId.ACTIVE_PROFILE,
            items = listOf(
                SceneItem.ComputationSceneItem.SaveValue(
                    id = generator.generateSceneItemId(),
                    key = "language",
                    value = systemLangCode
                ),
                SceneItem.ComputationSceneItem.Runner(
                    id = generator.generateSceneItemId(),
                    run = Completable.fromAction {
                        // This runs only when the Completable is subscribed, not when the scene is
                        // built.
                        preferencesManager.onboardingLanguage = systemLangCode
                    }
                ),
                eventLogger.analyticRunner(
                    id = generator.generateSceneItemId(),
                    analyticEvent = OnboardingLanguageChooseSelect(systemLangCode, true)
                ),
                SceneItem.UiSceneItem.Message(
                    id = generator.generateSceneItemId(),
                    text = "Hi, I'm Ewa.",
                    avatar = ewaAvatar
                )
            )
        ).toSingle()
    }

}
