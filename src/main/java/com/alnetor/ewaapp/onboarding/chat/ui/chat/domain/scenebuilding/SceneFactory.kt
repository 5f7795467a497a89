/*
 * Declares how the next chat scene is produced, either from the last scene of the story or from an
 * explicit SceneId, as a Maybe.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import io.reactivex.Maybe

interface SceneFactory {
    fun createNextScene(story: ChatStory): Maybe<Scene>
    /**
     * Builds the scene for the given id directly, whatever the story's last scene is.
     */
    fun createNextSceneById(nextSceneId: SceneId, story: ChatStory): Maybe<Scene>
}
