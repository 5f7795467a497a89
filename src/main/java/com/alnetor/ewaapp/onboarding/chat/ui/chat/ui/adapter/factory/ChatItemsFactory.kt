/*
 * Builds the flat list of recycler items for an onboarding chat from a story, its saved progress
 * and the payment state. createChatAdapterItems works out, per scene, how far that scene has been
 * revealed. createChatAdapterItemsByScene turns the visible UI items into message, answer, email
 * and subscription items, with subscription items built by the injected factory. Output keeps
 * story order, scene by scene.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.factory

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.wasCompleted
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatProgress
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.AnswerHeaderItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.AnswerVariantItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.EmailItem
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.MessageItem
import com.alnetor.recyclerview.IListItem
import javax.inject.Inject

class ChatItemsFactory @Inject constructor(
    private val chatSubscriptionsItemsFactory: ChatSubscriptionsItemsFactory
) {

    fun createChatAdapterItems(
        story: ChatStory,
        paymentState: ChatPaymentFeature.State
    ): List<IListItem> {
        return story.scenes.mapNotNull { scene ->
            // A completed scene is shown whole; otherwise up to the item after the last completed one
            val lastVisibleSceneItemPosition = if (story.wasCompleted(scene.id)) {
                scene.items.lastIndex
            } else {
                scene.items.indexOfLast { sceneItem ->
                    story.wasCompleted(sceneItem.id)
                } + 1
            }.takeIf { it in scene.items.indices } ?: return@mapNotNull null

            createChatAdapterItemsByScene(
                scene,
                lastVisibleSceneItemPosition,
                story.progress,
                paymentState
            )
        }.flatten()
    }

    /**
     * Position is inclusive, hence position + 1. Non-UI items are filtered only after slicing, so
     * they still count toward the position but never produce list items.
     */
    private fun createChatAdapterItemsByScene(
        scene: Scene,
        position: Int,
        progress: ChatProgress,
        paymentState: ChatPaymentFeature.State
    ) = scene.items.subList(0, position + 1).filterIsInstance<SceneItem.UiSceneItem>().flatMap {
        when (it) {
            is SceneItem.UiSceneItem.Message -> listOfNotNull(
                MessageItem(
                    it.text,
                    it.avatar.drawableRes
                )
            )

            is SceneItem.UiSceneItem.Answer -> {
                // Progress answers are keyed by the answer item's id and compared with each
                // variant's value.
                val savedAnswer = progress.answers[it.id]
                // The hint header is shown only while the question is unanswered.
                listOfNotNull(
                    if (savedAnswer == null) {
                        it.hint?.let { hint -> AnswerHeaderItem(hint) }
                    } else {
                        null
                    }
                ) + if (savedAnswer != null) {
                    // Once answered, only the chosen variant is listed; if the saved value matches
                    // no variant, the answer shows no variant at all.
                    listOfNotNull(
                        it.variants.find { variant -> variant.value == savedAnswer }
                            ?.let { variant ->
                                AnswerVariantItem(
                                    variant.text, AnswerPointer(scene.id, it.id, variant.value)
                                )
                            }
                    )
                } else {
                    // Unanswered questions list every variant, each carrying a pointer to its
                    // scene, answer and value for selection.
                    it.variants
                        .map { variant ->
                            AnswerVariantItem(
                                variant.text, AnswerPointer(scene.id, it.id, variant.value)
                            )
                        }
                }
            }

            is SceneItem.UiSceneItem.Email -> EmailItem(
                SceneItemPointer(scene.id, it.id),
                it.placeholder,
                it.nextButton,
                it.skipButton,
                progress.emails[it.id]
            ).run { listOf(this) }

            is SceneItem.UiSceneItem.Subscriptions -> {
                // Subscription items depend solely on the current payment state, not on scene
                // data.
                chatSubscriptionsItemsFactory.createChatSubscriptionsItems(paymentState)
            }
        }
    }
}
