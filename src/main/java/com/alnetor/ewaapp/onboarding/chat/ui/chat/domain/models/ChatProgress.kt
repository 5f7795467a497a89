/*
 * Immutable progress snapshot: saved and answered values keyed by id, plus sets marking completed
 * scenes, items, answer taps and email actions.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class ChatProgress(
    val savedValues: Map<String, String>,
    val answers: Map<SceneItemId, String>,
    val emails: Map<SceneItemId, String>,
    val sceneCompleted: Set<SceneId>,
    val sceneItemCompleted: Set<SceneItemId>,
    val answerTappedCompleted: Set<SceneItemId>,
    val emailActionCompleted: Set<SceneItemId>
)
