/*
 * Builds the REACTION_INTERMEDIATE chat scene: one ewaAvatar message with the localized
 * intermediate language-level text. Unlike the learning-direction reactions in this package, it
 * points on to LEARNING_DIRECTION rather than EMAIL. The story is not read.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.SceneIdsGenerator
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ewaAvatar
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItem
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.extensions.toSingle
import io.reactivex.Single
import javax.inject.Inject

class ReactionIntermediateSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val generator: SceneIdsGenerator
) : SceneBuilder {

    override fun create(story: ChatStory): Single<Scene> {
        // The second argument, LEARNING_DIRECTION, is what SceneFactoryImpl follows when it asks
        // for the next scene once this one is the last in the story.
        return Scene(
            SceneId.REACTION_INTERMEDIATE,
            SceneId.LEARNING_DIRECTION,
            listOf(
                SceneItem.UiSceneItem.Message(
                    generator.generateSceneItemId(),
                    text = l10nResourcesProvider.getString(R.string.onboard_chat_language_level_intermediate),
                    avatar = ewaAvatar
                )
            )
        ).toSingle()
    }
}
