/*
 * Lists the chat scenes by identifier; SceneItem.Push carries one of these values as its target.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models

enum class SceneId {
    HELLO,
    LANGUAGE,

    ACTIVE_PROFILE,

    AGE_RANGE,
    LANGUAGE_LEVEL,
    REACTION_BEGINNER,
    REACTION_INTERMEDIATE,
    REACTION_ADVANCED,

    LEARNING_DIRECTION,
    REACTION_COURSES,
    REACTION_BOOKS,
    REACTION_WORDS,

    EMAIL,
    SUBSCRIPTIONS,;
}
