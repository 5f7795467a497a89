/*
 * Readiness of the config, the anonymous user and the payment plans.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata

data class RootDataFlags(
    val loadedConfig: Boolean,
    val userExists: Boolean,
    val loadedPlans: Boolean
)
