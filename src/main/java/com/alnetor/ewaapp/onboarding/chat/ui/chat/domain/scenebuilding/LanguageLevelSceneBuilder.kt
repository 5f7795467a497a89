/*
 * Builds the scene that asks for the user's language level. It has a visit log, a localized
 * question, and an answer with three variants. Each variant's tapped list first logs its own
 * selection event and then pushes its matching reaction scene, so the branch after this scene
 * depends on the level chosen. The scene names no next scene of its own, and the result is wrapped
 * in a Single.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerVariant
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelAdvancedSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelBeginnerSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelIntermediateSelected
import com.alnetor.ewaapp.onboarding.common.events.OnboardingLanguageLevelVisited
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toSingle

import io.reactivex.Single

import javax.inject.Inject

/**
 * Holds only the localized strings, the analytics logger and the id generator. It keeps no state
 * between calls to create.
 */
class LanguageLevelSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator
) : SceneBuilder {
    /**
     * The story argument is unused. nextSceneId is null, so in this code the only scene named
     * after this one is the one pushed by the chosen variant. Variants map in order: beginner to
     * REACTION_BEGINNER, intermediate to REACTION_INTERMEDIATE, advanced to REACTION_ADVANCED. For
     * example, tapping the second variant logs OnboardingLanguageLevelIntermediateSelected and
     * then pushes REACTION_INTERMEDIATE. The visit event is passed as a single object, while each
     * selection event is constructed anew on every build.
     */
    override fun create(story: ChatStory): Single<Scene> {
        // The answer item keeps the fixed id "languageLevel" rather than a generated one, so it is
        // the same on every build. Answer text is localized for display, while value is a constant
        // token ("beginner", "intermediate", "advanced") that stays the same in every locale. Each
        // tapped runner gets a fresh generated id at build time.
        return Scene(
            id = SceneId.LANGUAGE_LEVEL,
            nextSceneId = null,
            items = listOf(
                eventsLogger.analyticRunner(
                    id = generator.generateSceneItemId(),
                    analyticEvent = OnboardingLanguageLevelVisited
                ),
                SceneItem.UiSceneItem.Message(
                    id = generator.generateSceneItemId(),
                    text = l10nResourcesProvider.getString(R.string.onboard_chat_language_level),
                    avatar = ewaAvatar
                ),
                SceneItem.UiSceneItem.Answer(
                    id = SceneItemId("languageLevel"),
                    hint = l10nResourcesProvider.getString(R.string.onboard_chat_answer_hint),
                    variants = listOf(
                        AnswerVariant(
                            text = l10nResourcesProvider.getString(R.string.languageLevel_beginner),
                            value = "beginner",
                            tapped = listOf(
                                eventsLogger.analyticRunner(
                                    id = generator.generateSceneItemId(),
                                    analyticEvent = OnboardingLanguageLevelBeginnerSelected()
                                ),
                                SceneItem.ComputationSceneItem.Push(
                                    id = generator.generateSceneItemId(),
                                    sceneId = SceneId.REACTION_BEGINNER
                                )
                            )
                        ),
                        AnswerVariant(
                            text = l10nResourcesProvider.getString(R.string.languageLevel_intermediate),
                            value = "intermediate",
                            tapped = listOf(
                                eventsLogger.analyticRunner(
                                    id = generator.generateSceneItemId(),
                                    analyticEvent = OnboardingLanguageLevelIntermediateSelected()
                                ),
                                SceneItem.ComputationSceneItem.Push(
                                    id = generator.generateSceneItemId(),
                                    sceneId = SceneId.REACTION_INTERMEDIATE
                                )
                            )
                        ),
                        AnswerVariant(
                            text = l10nResourcesProvider.getString(R.string.languageLevel_advanced),
                            value = "advanced",
                            tapped = listOf(
                                eventsLogger.analyticRunner(
                                    id = generator.generateSceneItemId(),
                                    analyticEvent = OnboardingLanguageLevelAdvancedSelected()
                                ),
                                SceneItem.ComputationSceneItem.Push(
                                    id = generator.generateSceneItemId(),
                                    sceneId = SceneId.REACTION_ADVANCED
                                )
                            )
                        )
                    )
                )
            )
        ).toSingle()
    }

}
