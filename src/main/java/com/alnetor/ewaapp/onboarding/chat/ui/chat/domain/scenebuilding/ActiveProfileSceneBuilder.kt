/*
 * Builds the onboarding chat scene where the user picks a language profile, using the onboarding
 * language stored in the story's progress to decide which languages to offer. The list from
 * LanguageUseCase is narrowed to the codes that the matching language lists in supportedProfiles,
 * and each remaining language becomes an answer variant. Tapping a variant saves its code into the
 * story under "activeProfile", carries an analytics runner for OnboardingLanguageToLearnSelect and
 * writes the code to PreferencesManager. The finished scene always leads on to the age range
 * scene.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerVariant
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.onboardingLang
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageToLearnSelect
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageToLearnVisited
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Scene builder for SceneId.ACTIVE_PROFILE. It keeps no state of its own, so every create call
 * reads the languages again and draws new ids from the shared generator.
 */
class ActiveProfileSceneBuilder @Inject constructor(
    private val languageUseCase: LanguageUseCase,
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val preferencesManager: PreferencesManager
) : SceneBuilder {

    /**
     * Failures end the returned Single in onError rather than being thrown from create. That
     * happens when the onboarding language is missing, when the language stream ends without
     * emitting, or when no language equals the onboarding one. Item ids are drawn while the chain
     * runs: first three per answer variant, then five for the scene's own items. Two offered
     * languages therefore use eleven ids, and the answer itself keeps the fixed id
     * "activeProfile".
     */
    override fun create(story: ChatStory): Single<Scene> {
        // fromCallable defers reading the progress until subscription, and the non-null assertion
        // turns an absent onboarding language into an error of the Single.
        return Single.fromCallable { story.progress.onboardingLang()!! }
            .flatMap { onboardingLang ->
                languageUseCase.getLanguages()
                    .firstOrError()
                    .map { languages ->
                        val selectedLanguage = languages.first { language ->
                            language.equalsWithLanguage(onboardingLang)
                        }
                        // The variants keep the order of the full language list, not the order of
                        // supportedProfiles. For example, with the list [en, de, es] and a
                        // selected language that supports es and en, the variants come out as en
                        // then es. If nothing matches, the answer has no variants.
                        languages.filter { language ->
                            selectedLanguage.supportedProfiles.contains(language.code)
                        }
                    }
            }
            .map { supportLanguages ->
                supportLanguages.map { supportLanguage ->
                    AnswerVariant(
                        supportLanguage.nativeName,
                        supportLanguage.code,
                        listOf(
                            SceneItem.ComputationSceneItem.SaveValue(
                                id = generator.generateSceneItemId(),
                                key = "activeProfile",
                                value = supportLanguage.code
                            ),
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingLanguageToLearnSelect(
                                    supportLanguage.code,
                                    false
                                )
                            ),
                            SceneItem.ComputationSceneItem.Runner(
                                id = generator.generateSceneItemId(),
                                run = Completable.fromAction {
                                    // fromAction defers this write until the runner's Completable
                                    // is subscribed, so building the scene alone changes no
                                    // preferences. The same code is also stored as the
                                    // "activeProfile" story value by the SaveValue item above.
                                    preferencesManager.onboardingLanguageToLearn = supportLanguage.code
                                }
                            )
                        )
                    )
                }
            }
            .map { answerVariants ->
                Scene(
                    id = SceneId.ACTIVE_PROFILE,
                    nextSceneId = SceneId.AGE_RANGE,
                    items = listOf(
                        SceneItem.UiSceneItem.Message(
                            id = generator.generateSceneItemId(),
                            text = l10nResourcesProvider.getString(R.string.onboard_chat_hello),
                            avatar = ewaAvatar
                        ),
                        eventsLogger.analyticRunner(
                            id = generator.generateSceneItemId(),
                            analyticEvent = OnboardingLanguageToLearnVisited
                        ),
                        SceneItem.UiSceneItem.Message(
                            id = generator.generateSceneItemId(),
                            text = l10nResourcesProvider.getString(R.string.onboard_chat_active_profile_1),
                            avatar = ewaAvatar
                        ),
                        SceneItem.UiSceneItem.Answer(
                            id = SceneItemId("activeProfile"),
                            hint = l10nResourcesProvider.getString(R.string.onboard_chat_answer_hint),
                            variants = answerVariants
                        ),
                        SceneItem.UiSceneItem.Message(
                            id = generator.generateSceneItemId(),
                            text = l10nResourcesProvider.getString(R.string.onboard_chat_active_profile_2),
                            avatar = ewaAvatar
                        ),
                        SceneItem.UiSceneItem.Message(
                            id = generator.generateSceneItemId(),
                            text = l10nResourcesProvider.getString(R.string.onboard_chat_active_profile_3),
                            avatar = ewaAvatar
                        ),
                    )
                )
            }
    }
}
