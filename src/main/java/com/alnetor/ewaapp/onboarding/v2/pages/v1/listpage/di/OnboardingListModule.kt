/*
 * An empty Dagger module, so it adds no bindings to the component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di

import dagger.Module

@Module
class OnboardingListModule {
}
