/*
 * Denies activation of experiments whose type is exactly "onboarding" once OnboardingDetector
 * reports that onboarding is finished, and allows every other case.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

import com.alnetor.ewaapp.experiments.domain.OnboardingDetector
import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import javax.inject.Inject

class CustomExternalFactorEvaluator @Inject constructor(
    private val onboardingDetector: OnboardingDetector,
) : ExternalFactorEvaluator {

    override fun canActivate(experiment: Experiment): ExternalFactorEvaluatorResult =
        if (experiment.type == "onboarding" && onboardingDetector.didFinishedOnboarding()) {
            ExternalFactorEvaluatorResult.Deny("did finish onboarding")
        } else {
            ExternalFactorEvaluatorResult.Allow
        }
}
