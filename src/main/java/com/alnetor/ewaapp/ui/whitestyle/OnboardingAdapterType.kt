/*
 * Names the two selection modes an onboarding list can use: single or multiple.
 */
package com.alnetor.ewaapp.ui.whitestyle

enum class OnboardingAdapterType {

    SINGLE, MULTIPLE

}
