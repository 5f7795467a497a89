/*
 * Maps each local experiment group to the group name string that chooseExperimentGroup returns.
 */
package com.alnetor.ewaapp.experiments.data.local

enum class LocalExperimentOption(val groupName: String) {
    CONTROL_GROUP("control"),
    ONBOARDING_START_LIKE_SPLASH("onboarding_start_like_splash"),
    ONBOARDING_CHAT("chat"),
}
