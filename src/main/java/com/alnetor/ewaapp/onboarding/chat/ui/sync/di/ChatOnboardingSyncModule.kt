/*
 * Contributes no bindings; the component relies on its dependencies and @Inject constructors.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.di

import dagger.Module

@Module
class ChatOnboardingSyncModule
