/*
 * Pairs the list of scenes with one progress snapshot.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

data class ChatStory(
    val scenes: List<Scene>,
    val progress: ChatProgress
)
