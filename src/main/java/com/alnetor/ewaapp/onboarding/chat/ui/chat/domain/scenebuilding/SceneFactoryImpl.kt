/*
 * Picks and builds the next onboarding chat scene by looking up a SceneBuilder in an injected map
 * keyed by SceneId. createNextScene reads the story's last scene: with no scenes it builds HELLO,
 * otherwise it follows that scene's nextSceneId through createNextSceneById. Missing builders and
 * builder errors are logged under the "onboarding" tag.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.ChatStory
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.Scene
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId
import com.alnetor.extensions.toMaybe
import io.reactivex.Maybe
import javax.inject.Inject
import timber.log.Timber

class SceneFactoryImpl @Inject constructor(
    private val builders: Map<SceneId, @JvmSuppressWildcards SceneBuilder>
) : SceneFactory {

    override fun createNextScene(story: ChatStory): Maybe<Scene> {
        return story
            .toMaybe()
            .flatMap { chatStory ->
                val lastScene = chatStory.scenes.lastOrNull()

                if (lastScene == null) {
                    createFirstScene(story).toMaybe()
                } else {
                    // A scene without a next id ends the chat
                    lastScene
                        .nextSceneId
                        ?.let {
                            return@let createNextSceneById(it, story)
                        }
                        ?: Maybe.empty()
                }
            }
    }

    override fun createNextSceneById(
        nextSceneId: SceneId,
        story: ChatStory
    ): Maybe<Scene> {
        // An id with no map entry becomes Maybe.empty rather than an error, so the caller sees the
        // same result as when the chat has ended. The doOnEvent below only logs and lets errors
        // pass on.
        return (builders[nextSceneId]
            ?.create(story)
            ?.toMaybe()
            ?: Maybe.empty())
            .doOnEvent { scene, error ->
                when {
                    error != null ->
                        Timber.tag("onboarding").e(error, "Error when create chat scene by id: $nextSceneId")
                    // Maybe's doOnEvent passes null for both arguments when it completes empty, so
                    // this branch logs whenever no builder exists for nextSceneId.
                    scene == null ->
                        Timber.tag("onboarding").e("Not found chat scene by id: $nextSceneId")
                }
            }
    }

    /**
     * The !! throws if the map has no HELLO builder. Because this runs inside the flatMap lambda,
     * that exception reaches the caller as an error of the returned Maybe.
     */
    private fun createFirstScene(story: ChatStory) = builders[SceneId.HELLO]!!.create(story)
}
