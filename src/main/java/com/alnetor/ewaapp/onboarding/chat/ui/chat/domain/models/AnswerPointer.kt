/*
 * Data holder locating an answer value by scene and item ids.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class AnswerPointer(
    val sceneId: SceneId,
    val answerItemId: SceneItemId,
    val value: String
)
