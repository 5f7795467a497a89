/*
 * Empty interface; the onboarding events implement it so they can be type-checked.
 */
package com.alnetor.ewaapp.onboarding.common.events

interface OnboardingExperimentParams
