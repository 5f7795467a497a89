/*
 * Scope annotation for bindings kept as one instance per chat onboarding component.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatOnboardingScope
