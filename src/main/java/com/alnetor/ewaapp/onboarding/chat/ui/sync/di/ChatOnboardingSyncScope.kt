/*
 * Scope that keeps one SyncTransformer per sync component instance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatOnboardingSyncScope
