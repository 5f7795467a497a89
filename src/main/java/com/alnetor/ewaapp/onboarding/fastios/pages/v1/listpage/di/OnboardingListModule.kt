/*
 * Dagger module for the list component; it declares no bindings.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di

import dagger.Module

@Module
class OnboardingListModule {
}
