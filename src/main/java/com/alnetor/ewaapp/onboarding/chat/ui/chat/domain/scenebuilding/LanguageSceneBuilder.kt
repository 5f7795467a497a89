/*
 * Builds the language-choice scene of the onboarding chat from the language list that
 * LanguageUseCase reports. create takes one list from getLanguages and turns each language into an
 * answer variant. It then wraps those variants in a scene that logs a visit event before showing
 * the answer and moves on to ACTIVE_PROFILE. Tapping a variant stores the chosen code under the
 * key "language", writes it to PreferencesManager and logs a selection event with automatically
 * set to false.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerVariant
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageChooseSelect
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageChooseVisited
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class LanguageSceneBuilder @Inject constructor(
    private val languageUseCase: LanguageUseCase,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val preferencesManager: PreferencesManager
) : SceneBuilder {

    /**
     * An empty language list still yields a scene, with an Answer whose variants list is empty.
     * Ids are drawn from generator while the lists are built. That is three per language for the
     * tapped items, then one for the visit runner, so with three languages generateSceneItemId is
     * called 3 × 3 + 1 = 10 times.
     */
    override fun create(story: ChatStory): Single<Scene> {
        // firstOrError turns the language stream into a Single. Only the first emitted list is
        // used, and later emissions are ignored. A stream that completes without emitting fails
        // the Single with NoSuchElementException instead of producing a scene.
        return languageUseCase
            .getLanguages()
            .firstOrError()
            .map { languages ->
                languages.map { language ->
                    AnswerVariant(
                        text = language.nativeName,
                        value = language.code,
                        tapped = listOf(
                            SceneItem.ComputationSceneItem.SaveValue(
                                id = generator.generateSceneItemId(),
                                key = "language",
                                value = language.code
                            ),

                            SceneItem.ComputationSceneItem.Runner(
                                id = generator.generateSceneItemId(),
                                run = Completable.fromAction {
                                    // Because this sits inside Completable.fromAction, the
                                    // preference write runs only when the runner's Completable is
                                    // subscribed, not while the scene is built, and it runs again
                                    // on every subscription.
                                    preferencesManager.onboardingLanguage = language.code
                                }
                            ),

                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingLanguageChooseSelect(
                                    langCode = language.code,
                                    automatically = false
                                )
                            )
                        )
                    )
                }
            }
            .map { answerVariants ->
                Scene(
                    id = SceneId.LANGUAGE,
                    nextSceneId = SceneId.ACTIVE_PROFILE,
                    items = listOf(
                        eventsLogger.analyticRunner(
                            id = generator.generateSceneItemId(),
                            analyticEvent = OnboardingLanguageChooseVisited
                        ),

                        SceneItem.UiSceneItem.Answer(
                            id = SceneItemId("language"),
                            hint = l10nResourcesProvider.getString(R.string.onboard_chat_answer_hint),
                            variants = answerVariants
                        )
                    )
                )
            }
    }
}
