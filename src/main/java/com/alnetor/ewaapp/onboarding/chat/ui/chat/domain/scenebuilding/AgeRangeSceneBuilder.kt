/*
 * Builds the onboarding chat scene that asks for the user's age range, with five fixed answers
 * from under 18 to over 50. Each answer's tapped list holds an analytics runner for its own age
 * event, followed by a runner that records in PreferencesManager whether the user counts as
 * mature. The whole scene is assembled synchronously when create is called and then wrapped in a
 * Single, without reading the story. The scene leads on to the language level scene.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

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
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge18_21
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge22_35
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAge36_50
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeLess18
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeMore50
import com.alnetor.ewaapp.onboarding.common.events.OnboardingChooseAgeVisited
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toSingle
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Scene builder for SceneId.AGE_RANGE. It keeps no state of its own and takes every non-fixed item
 * id from the shared generator.
 */
class AgeRangeSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val preferencesManager: PreferencesManager
) : SceneBuilder {

    /**
     * Every string lookup and every generator call happens right here during create, before
     * anything subscribes. That is three ids for the scene's own generated items plus two per
     * variant, thirteen in all. The answer keeps the fixed id "ageRange", and its values are plain
     * range strings. The two outer labels come from resources, while the three middle labels are
     * literal text. The mature flag splits at 22: 0-17 and 18-21 save false, while 22-35, 36-50
     * and 50+ save true.
     */
    override fun create(story: ChatStory): Single<Scene> = Scene(
        id = SceneId.AGE_RANGE,
        nextSceneId = SceneId.LANGUAGE_LEVEL,
        items = listOf(
            eventsLogger.analyticRunner(
                id = generator.generateSceneItemId(),
                analyticEvent = OnboardingChooseAgeVisited
            ),
            SceneItem.UiSceneItem.Message(
                id = generator.generateSceneItemId(),
                text = l10nResourcesProvider.getString(R.string.onboard_chat_age_range_1),
                avatar = ewaAvatar
            ),
            SceneItem.UiSceneItem.Answer(
                id = SceneItemId("ageRange"),
                hint = l10nResourcesProvider.getString(R.string.onboard_chat_answer_hint),
                variants = listOf(
                    AnswerVariant(
                        text = l10nResourcesProvider.getString(R.string.llc_onboarding_selectAge_under18),
                        value = "0-17",
                        tapped = listOf(
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingChooseAgeLess18()
                            ),
                            saveAgeMature(false)
                        )
                    ),
                    AnswerVariant(
                        text = "18 — 21",
                        value = "18-21",
                        tapped = listOf(
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingChooseAge18_21()
                            ),
                            saveAgeMature(false)

                        )
                    ),
                    AnswerVariant(
                        text = "22 — 35",
                        value = "22-35",
                        tapped = listOf(
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingChooseAge22_35()
                            ),
                            saveAgeMature(true)
                        )
                    ),
                    AnswerVariant(
                        text = "36 — 50",
                        value = "36-50",
                        tapped = listOf(
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingChooseAge36_50()
                            ),
                            saveAgeMature(true)
                        )
                    ),
                    AnswerVariant(
                        text = l10nResourcesProvider.getString(R.string.llc_onboarding_selectAge_over_actual),
                        value = "50+",
                        tapped = listOf(
                            eventsLogger.analyticRunner(
                                id = generator.generateSceneItemId(),
                                analyticEvent = OnboardingChooseAgeMore50()
                            ),
                            saveAgeMature(true)
                        )
                    )
                )
            ),
            SceneItem.UiSceneItem.Message(
                id = generator.generateSceneItemId(),
                text = l10nResourcesProvider.getString(R.string.onboard_chat_age_range_2),
                avatar = ewaAvatar
            ),
        )
    ).toSingle()

    /**
     * Returns a new runner with its own generated id on each call, so no two variants share an
     * item. Completable.fromCallable defers the preference write until the runner is subscribed
     * and ignores whatever saveIsUserAgeOnboardMature returns.
     */
    private fun saveAgeMature(mature: Boolean): SceneItem.ComputationSceneItem.Runner {
        // subscribeOn(Schedulers.io()) moves the subscription, and with it the preference write,
        // onto an IO thread whichever thread subscribes to the runner.
        return SceneItem.ComputationSceneItem.Runner(
            id = generator.generateSceneItemId(),
            run = Completable.fromCallable { preferencesManager.saveIsUserAgeOnboardMature(mature) }
                .subscribeOn(Schedulers.io())
        )
    }
}
