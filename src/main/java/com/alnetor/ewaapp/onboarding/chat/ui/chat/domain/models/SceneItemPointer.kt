/*
 * Locates one item within a scene by pairing the scene and item ids.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class SceneItemPointer(
    val sceneId: SceneId,
    val sceneItemId: SceneItemId
)
