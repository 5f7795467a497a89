/*
 * Tags onboarding experiment events with the active onboarding variant and a fixed type. For
 * events implementing OnboardingExperimentParams, it maps the current WayToOnboarding value to a
 * short version label. All other events get an empty map.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewa_core.prelogin.onboardingwhite.WayToOnboarding
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.onboarding.common.events.OnboardingExperimentParams
import javax.inject.Inject

class OnboardingEventParametersProvider
@Inject constructor(
    private val onboardingVersionProvider: OnboardingVersionProvider
) : EventParametersProvider {

    companion object {
        private const val CHAT_PARAM = "chat"
        private const val WHITE_PARAM = "white"
        private const val IOS_PARAM = "ios"
    }

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        return buildMap<String, Any> {
            if (event is OnboardingExperimentParams) {
                // When no variant is known, the version key is left out, but type is still set.
                onboardingVersionProvider.wayToOnboarding?.let {
                    // The when has no else branch, so a new WayToOnboarding constant needs a label
                    // here before this compiles; for example, ONBOARDING_FAST_IOS yields ios.
                    this["version"] = when (it) {
                        WayToOnboarding.ONBOARDING_FAST -> WHITE_PARAM
                        WayToOnboarding.ONBOARDING_FAST_IOS -> IOS_PARAM
                        WayToOnboarding.ONBOARDING_CHAT -> CHAT_PARAM
                    }
                }
                this["type"] = "text"
            }
        }
    }
}
