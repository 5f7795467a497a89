/*
 * Builds the onboarding scene that asks for the user's email and names SUBSCRIPTIONS as the scene
 * after it. The scene logs a visit, shows a localized prompt from the avatar, and then offers an
 * email input with continue and skip buttons, each with its own list of items. The continue list
 * logs the tap, then reads the entered address from the story's progress under the input's fixed
 * id, logs it, and passes it on to be sent. The skip list only logs the tap, and the finished
 * scene is wrapped in a Single.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.common.events.OnboardingEmailAnalyticsEvent
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toSingle

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class EmailSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val sendEmailDelegate: SendEmailDelegate
) : SceneBuilder {
    /**
     * The story argument is never read here. Each call takes new ids from the generator for every
     * item except the email input, whose id is the literal "email" so that the runners below can
     * look it up.
     */
    override fun create(story: ChatStory): Single<Scene> {
        // The items are listed in this order: the visit log comes before the prompt, and in the
        // continue list the tap log comes before the address is logged and then sent.
        return Scene(
            id = SceneId.EMAIL,
            nextSceneId = SceneId.SUBSCRIPTIONS,
            items = listOf(
                eventsLogger.analyticRunner(
                    id = generator.generateSceneItemId(),
                    analyticEvent = OnboardingEmailAnalyticsEvent.Visited
                ),
                SceneItem.UiSceneItem.Message(
                    id = generator.generateSceneItemId(),
                    text = l10nResourcesProvider.getString(R.string.onboard_chat_email),
                    avatar = ewaAvatar
                ),
                SceneItem.UiSceneItem.Email(
                    id = SceneItemId("email"),
                    placeholder = l10nResourcesProvider.getString(R.string.onboard_chat_email_hint),
                    nextButton = l10nResourcesProvider.getString(R.string.btn_continue),
                    skipButton = l10nResourcesProvider.getString(R.string.btn_skip),
                    variantNext = listOf(
                        eventsLogger.analyticRunner(
                            id = generator.generateSceneItemId(),
                            analyticEvent = OnboardingEmailAnalyticsEvent.NextTapped()
                        ),
                        SceneItem.ComputationSceneItem.RunnerWithStory(
                            id = generator.generateSceneItemId(),
                            run = { story ->
                                Completable.fromAction {
                                    // This lambda's story shadows the argument of create, so the
                                    // address comes from the story handed to the runner when it
                                    // runs. The key must match the Email item's id "email". If
                                    // nothing is stored under that key, let is skipped and the
                                    // Completable completes without logging. fromAction defers the
                                    // lookup until the Completable is subscribed.
                                    story.progress.emails[SceneItemId("email")]?.let { email ->
                                        eventsLogger.trackEvent(
                                            OnboardingEmailAnalyticsEvent.EmailAdd(email)
                                        )
                                    }
                                }
                            }
                        ),
                        SceneItem.ComputationSceneItem.RunnerWithStory(
                            id = generator.generateSceneItemId(),
                            run = { story: ChatStory ->
                                Completable.fromAction {
                                    // This uses the same "email" lookup as the logging runner.
                                    // With no stored address, sendUserEmail is not called and the
                                    // step completes empty. An exception thrown by the send
                                    // becomes an error of this Completable.
                                    story.progress.emails[SceneItemId("email")]?.let { email ->
                                        sendEmailDelegate.sendUserEmail(email)
                                    }
                                }
                            }
                        )
                    ),
                    variantSkip = listOf(
                        eventsLogger.analyticRunner(
                            id = generator.generateSceneItemId(),
                            analyticEvent = OnboardingEmailAnalyticsEvent.SkipTapped()
                        )
                    )
                )
            )
        ).toSingle()
    }

}
