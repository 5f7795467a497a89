/*
 * Contract for building one chat scene from the story so far, delivered as a Single.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import io.reactivex.Single

interface SceneBuilder {
    fun create(story: ChatStory): Single<Scene>
}
