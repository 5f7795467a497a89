/*
 * Models each step of a chat scene as a sealed hierarchy of data holders in three branches: items
 * the UI renders, computation items describing non-visual steps (a key/value pair, a SceneId, a
 * close flag, or Rx work), and blocking items. Every item carries a SceneItemId, and the sealed
 * branches let a `when` over them be exhaustive.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

import io.reactivex.Completable

sealed class SceneItem {
    abstract val id: SceneItemId

    sealed class UiSceneItem : SceneItem() {

        data class Message(
            override val id: SceneItemId,
            val text: String,
            val avatar: Avatar
        ) : UiSceneItem()

        data class Answer(
            override val id: SceneItemId,
            val hint: String?,
            val variants: List<AnswerVariant>,
        ) : UiSceneItem()

        /**
         * Pairs each button label with its own list of computation items, variantNext and
         * variantSkip.
         */
        data class Email(
            override val id: SceneItemId,
            val placeholder: String,
            val nextButton: String,
            val skipButton: String,
            val variantNext: List<ComputationSceneItem>,
            val variantSkip: List<ComputationSceneItem>,
        ) : UiSceneItem()

        data class Subscriptions(
            override val id: SceneItemId,
        ) : UiSceneItem()
    }

    sealed class ComputationSceneItem : SceneItem() {

        data class SaveValue(
            override val id: SceneItemId,
            val key: String,
            val value: String
        ) : ComputationSceneItem()

        data class Push(
            override val id: SceneItemId,
            val sceneId: SceneId,
        ) : ComputationSceneItem()

        data class CanCloseChat(
            override val id: SceneItemId,
            val canCloseChat: Boolean,
        ) : ComputationSceneItem()

        /**
         * Not a data class, so equality is by reference; the Completable is stored as given, and
         * nothing here subscribes to it.
         */
        class Runner(
            override val id: SceneItemId,
            val run: Completable,
        ) : ComputationSceneItem()

        /**
         * Unlike Runner, the Completable is only built once a ChatStory is passed to the function.
         */
        class RunnerWithStory(
            override val id: SceneItemId,
            val run: (ChatStory) -> Completable,
        ) : ComputationSceneItem()
    }

    sealed class BlockSceneItem : SceneItem() {

        data class CheckSubscriptionPlans(
            override val id: SceneItemId,
        ) : BlockSceneItem()
    }
}
