/*
 * Data holder pairing an answer's text and value with computation items.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class AnswerVariant(
    val text: String,
    val value: String,
    val tapped: List<SceneItem.ComputationSceneItem>
)
