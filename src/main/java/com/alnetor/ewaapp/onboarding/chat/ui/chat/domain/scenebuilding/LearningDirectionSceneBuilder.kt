/*
 * Builds the learning-direction scene, which asks how the user wants to learn and branches on the
 * answer. The scene logs a visit event, shows a message with ewaAvatar, then offers three fixed
 * variants whose values are "courses", "books" and "words". Each variant's tapped list logs its
 * own analytics event and then holds a Push item naming a matching reaction scene:
 * REACTION_COURSES, REACTION_BOOKS or REACTION_WORDS. nextSceneId is null here, so the only scene
 * ids this scene names after itself are those in the Push items.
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
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnBooks
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnCourses
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnVisited
import com.alnetor.ewaapp.onboarding.common.events.OnboardingWayToLearnWords
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import io.reactivex.Single
import javax.inject.Inject

class LearningDirectionSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator
) : SceneBuilder {

    /**
     * The answer keeps the fixed id SceneItemId("learningDirection"), so it is identical on every
     * build. Every other item takes an id from generator, so one build calls generateSceneItemId 2
     * + 3 × 2 = 8 times: the visit runner, the message, and a runner plus a Push per variant. The
     * story argument is not read.
     */
    override fun create(story: ChatStory): Single<Scene> {
        // Single.fromCallable defers the whole build until subscription, so the generator calls
        // and string lookups run then, and again for each new subscriber. An exception thrown
        // while building reaches the subscriber as an error rather than escaping create.
        return Single.fromCallable {
            // Items are ordered as visit runner, message, then answer. In every tapped list the
            // analytics runner comes before the Push item, so the choice is logged ahead of the
            // reaction scene in list order.
            Scene(
                id = SceneId.LEARNING_DIRECTION,
                nextSceneId = null,
                items = listOf(
                    eventsLogger.analyticRunner(
                        id = generator.generateSceneItemId(),
                        analyticEvent = OnboardingWayToLearnVisited
                    ),

                    SceneItem.UiSceneItem.Message(
                        id = generator.generateSceneItemId(),
                        text = l10nResourcesProvider.getString(R.string.onboard_chat_learning_direction),
                        avatar = ewaAvatar
                    ),

                    SceneItem.UiSceneItem.Answer(
                        id = SceneItemId("learningDirection"),
                        hint = l10nResourcesProvider.getString(R.string.onboard_chat_answer_hint),
                        variants = listOf(
                            AnswerVariant(
                                text = l10nResourcesProvider.getString(R.string.way_to_learn_first_item),
                                value = "courses",
                                tapped = listOf(
                                    eventsLogger.analyticRunner(
                                        id = generator.generateSceneItemId(),
                                        analyticEvent = OnboardingWayToLearnCourses()
                                    ),
                                    SceneItem.ComputationSceneItem.Push(
                                        generator.generateSceneItemId(),
                                        SceneId.REACTION_COURSES
                                    )
                                )
                            ),
                            AnswerVariant(
                                text = l10nResourcesProvider.getString(R.string.way_to_learn_second_item),
                                value = "books",
                                tapped = listOf(
                                    eventsLogger.analyticRunner(
                                        id = generator.generateSceneItemId(),
                                        analyticEvent = OnboardingWayToLearnBooks()
                                    ),
                                    SceneItem.ComputationSceneItem.Push(
                                        generator.generateSceneItemId(),
                                        SceneId.REACTION_BOOKS
                                    )
                                )
                            ),
                            AnswerVariant(
                                text = l10nResourcesProvider.getString(R.string.way_to_learn_third_item),
                                value = "words",
                                tapped = listOf(
                                    eventsLogger.analyticRunner(
                                        id = generator.generateSceneItemId(),
                                        analyticEvent = OnboardingWayToLearnWords()
                                    ),
                                    SceneItem.ComputationSceneItem.Push(
                                        generator.generateSceneItemId(),
                                        SceneId.REACTION_WORDS
                                    )
                                )
                            )
                        )
                    )
                )
            )
        }
    }
}
