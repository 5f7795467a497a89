package com.alnetor.ewaapp.onboarding.fastios.presentation

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature
import com.badoo.binder.using
import javax.inject.Inject

@FastIosOnboardingScope
class FastIosOnboardingBindings @Inject constructor(
    private val onboardingFeature: OnboardingFeature,
    private val onboardingInteractor: OnboardingInteractor
) : FragmentBindings<FastIosOnboardingFragment>() {

    override fun setupConnections(lifecycleOwner: FastIosOnboardingFragment) {
        // Leaving the welcome page starts the anonymous account registration. A Retry registers
        // the account only when it neither exists nor is being registered, and refetches a config
        // that failed.
        createDestroyBinder.bind(onboardingInteractor.getCachedPageModelObservable() to onboardingFeature using connectorOf { models ->
            models.map { it.currentPageId }
                .distinctUntilChanged()
                .filter { it != OnboardingPageId.WELCOME }
                .map { OnboardingFeature.Wish.Retry }
        })
    }

    /**
     * The feature lives in the onboarding scope and is disposed with these bindings.
     */
    public override fun clear() {
        onboardingFeature.dispose()
    }
}
