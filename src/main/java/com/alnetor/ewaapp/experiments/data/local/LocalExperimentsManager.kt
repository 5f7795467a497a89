/*
 * Declares group assignment for local experiments, with a hook to override it, plus the ids and
 * keys of the two onboarding experiments; each id equals its key.
 */
package com.alnetor.ewaapp.experiments.data.local

interface LocalExperimentsManager {

    /**
     * Returns a group name, or null when the experiment gets no group.
     */
    fun chooseExperimentGroup(experimentId: String): String?

    fun overrideValueForExperiment(experimentId: String, value: Int)

    companion object {
        const val ONBOARDING_CHAT_EXPERIMENT_ID = "android_onboarding_chat_211014"
        const val ONBOARDING_CHAT_KEY = "android_onboarding_chat_211014"

        const val ONBOARDING_START_LIKE_SPLASH_EXPERIMENT_ID = "android_onboarding_start_like_splash_210806"
        const val ONBOARDING_START_LIKE_SPLASH_EXPERIMENT_KEY = "android_onboarding_start_like_splash_210806"
        private const val ONBOARDING_EXPERIMENT_TYPE = "onboarding"

    }
}
