/*
 * Enumerates the three app states: launch, onboarding and main.
 */
package com.alnetor.ewaapp.utils.appstate

enum class AppState {
    LAUNCH,
    ONBOARDING,
    MAIN
}
