/*
 * Builds the SUBSCRIPTIONS scene, which has a null next id, so SceneFactoryImpl builds nothing
 * after it. A PREMIUM user gets a scene with no items. Any other user gets these items in order: a
 * CanCloseChat item set to true, a subscription-plan check, two ewaAvatar messages, an analytics
 * item that logs OnboardingSubscriptionVisited, and the subscriptions UI item. The user is read
 * from UserInteractor while create runs, before the Single is returned.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewa_core.models.SubscriptionType
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.analyticRunner
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId
import com.alnetor.ewaapp.onboarding.common.events.OnboardingSubscriptionVisited
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toSingle
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionsSceneBuilder @Inject constructor(
    private val eventsLogger: EventsLogger,
    private val generator: SceneIdsGenerator,
    private val userInteractor: UserInteractor,
    private val l10nResourcesProvider: L10nResourcesProvider
) : SceneBuilder {

    override fun create(story: ChatStory): Single<Scene> {
        return Scene(
            SceneId.SUBSCRIPTIONS,
            null,
            items = if (userInteractor.getUser().subscription == SubscriptionType.PREMIUM) {
                emptyList()
            } else {
                // In the second message, the value 3 both picks the plural form and fills its
                // format argument. Line breaks in that text become spaces and outer whitespace is
                // trimmed before ". " and the cancel-anytime sentence are added. The last item
                // uses the fixed id "subscriptions" instead of a generated one, so it has the same
                // id in every scene built here.
                listOf(
                    SceneItem.ComputationSceneItem.CanCloseChat(
                        generator.generateSceneItemId(),
                        canCloseChat = true
                    ),
                    SceneItem.BlockSceneItem.CheckSubscriptionPlans(generator.generateSceneItemId()),
                    SceneItem.UiSceneItem.Message(
                        generator.generateSceneItemId(),
                        text = l10nResourcesProvider.getString(R.string.onboard_chat_subscriptions),
                        avatar = ewaAvatar
                    ),
                    SceneItem.UiSceneItem.Message(
                        generator.generateSceneItemId(),
                        text = l10nResourcesProvider.getQuantityString(R.plurals.subscriptions_select_variant_after_trial, 3, 3)
                            .replace("\n", " ")
                            .trim() + ". " + l10nResourcesProvider.getString(R.string.subscriptions_cancel_anytime),
                        avatar = ewaAvatar
                    ),
                    eventsLogger.analyticRunner(generator.generateSceneItemId(), OnboardingSubscriptionVisited),
                    SceneItem.UiSceneItem.Subscriptions(
                        SceneItemId("subscriptions")
                    )
                )
            }
        ).toSingle()
    }
}
