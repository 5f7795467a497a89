/*
 * Builds the REACTION_COURSES chat scene: one message from ewaAvatar with the localized courses
 * learning-direction text, after which the chat moves to EMAIL. The story passed in is ignored, so
 * the output does not depend on earlier answers.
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

class ReactionCoursesSceneBuilder @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesProvider,
    private val generator: SceneIdsGenerator
) : SceneBuilder {

    override fun create(story: ChatStory): Single<Scene> {
        // The item id is taken from the generator each time create runs. The scene itself is
        // wrapped with toSingle to fit the SceneBuilder contract.
        return Scene(
            SceneId.REACTION_COURSES,
            SceneId.EMAIL,
            listOf(
                SceneItem.UiSceneItem.Message(
                    generator.generateSceneItemId(),
                    text = l10nResourcesProvider.getString(R.string.onboard_chat_learning_direction_courses),
                    avatar = ewaAvatar
                )
            )
        ).toSingle()
    }
}
