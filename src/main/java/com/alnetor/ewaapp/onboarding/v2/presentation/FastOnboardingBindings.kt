package com.alnetor.ewaapp.onboarding.v2.presentation

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.arch.extensions.connectorOf
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature
import com.badoo.binder.using
import javax.inject.Inject

@FastOnboardingScope
class FastOnboardingBindings @Inject constructor(
    private val onboardingFeature: OnboardingFeature,
    private val onboardingInteractor: OnboardingInteractor
) : FragmentBindings<FastOnboardingFragment>() {

    override fun setupConnections(lifecycleOwner: FastOnboardingFragment) {
        // Leaving the welcome page starts the anonymous account registration. A Retry registers
        // the account only when it neither exists nor is being registered, and refetches a config
        // that failed.
        createDestroyBinder.bind(onboardingInteractor.cachedPageModelObservable to onboardingFeature using connectorOf { models ->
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
