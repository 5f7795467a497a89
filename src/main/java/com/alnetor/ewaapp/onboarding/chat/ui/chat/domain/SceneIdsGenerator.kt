/*
 * Produces scene item ids from random UUID strings, with one generator per ChatOnboardingScope.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain

import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingScope
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneItemId

import java.util.UUID

import javax.inject.Inject

@ChatOnboardingScope
class SceneIdsGenerator @Inject constructor() {
    /**
     * Each call returns a fresh random id, and no check for duplicates is made.
     */
    fun generateSceneItemId(): SceneItemId = SceneItemId(UUID.randomUUID().toString())
}
