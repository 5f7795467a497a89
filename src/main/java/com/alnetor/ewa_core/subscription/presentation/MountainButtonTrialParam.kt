package com.alnetor.ewa_core.subscription.presentation

/**
 * What the mountain subscription screen's button does: start the trial or go on.
 */
enum class MountainButtonTrialParam {
    MOUNTAIN_TRIAL,
    MOUNTAIN_TO_NEXT
}
