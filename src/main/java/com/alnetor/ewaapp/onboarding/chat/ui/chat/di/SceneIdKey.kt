/*
 * Map key annotation whose SceneId value becomes the key of each map entry.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.SceneId

import dagger.MapKey

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class SceneIdKey(val sceneId: SceneId)
