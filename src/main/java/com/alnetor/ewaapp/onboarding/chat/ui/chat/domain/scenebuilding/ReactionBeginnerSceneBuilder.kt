/*
 * Builds the fixed beginner reaction scene: one message with ewaAvatar and the beginner-level
 * string, followed by LEARNING_DIRECTION.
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

class ReactionBeginnerSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val generator: SceneIdsGenerator
) : SceneBuilder {

    override fun create(story: ChatStory): Single<Scene> {
        // Unlike the fromCallable builders, this Scene is built eagerly when create is called and
        // only then wrapped by toSingle. So the generator call and string lookup happen at call
        // time rather than on subscription, and every subscriber gets that same Scene. The story
        // argument is unused.
        return Scene(
            id = SceneId.REACTION_BEGINNER,
            nextSceneId = SceneId.LEARNING_DIRECTION,
            items = listOf(
                SceneItem.UiSceneItem.Message(
                    id = generator.generateSceneItemId(),
                    text = l10nResourcesProvider.getString(R.string.onboard_chat_language_level_beginner),
                    avatar = ewaAvatar
                )
            )
        ).toSingle()
    }
}
