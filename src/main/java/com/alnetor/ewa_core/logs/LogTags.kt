/*
 * String constants naming log categories by feature area, each value a lowercase snake_case word.
 */
package com.alnetor.ewa_core.logs

/**
 * Tags for the logs
 */
const val NOTIFICATION = "notification"
const val EXPERIMENTS = "experiments"
const val SUBSCRIPTIONS = "subscriptions"
const val ONBOARDING = "onboarding"
const val REMOTE_CONFIG = "remote_config"
const val DEEP_LINK = "deep_link"
const val AUTH = "auth"
const val GAME_DUELS = "game_duels"
