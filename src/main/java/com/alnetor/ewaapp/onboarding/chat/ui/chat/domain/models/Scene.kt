/*
 * Data class for a scene: its id, items and nullable next-scene id.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class Scene(
    val id: SceneId,
    val nextSceneId: SceneId?,
    val items: List<SceneItem>
)
