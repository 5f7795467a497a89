/*
 * Dagger scope that limits each annotated binding to one instance per container component.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatOnboardingContainerScope
