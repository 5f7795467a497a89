/*
 * Defines three language-level string constants and a default level.
 */
package com.alnetor.ewa_core.prelogin

object OnboardingConsts {
    const val LANGUAGE_LEVEL_BEGINNER = "beginner"
    const val LANGUAGE_LEVEL_INTERMEDIATE = "intermediate"
    const val LANGUAGE_LEVEL_ADVANCED = "advanced"
    /**
     * The default is the beginner value itself, not a separate string.
     */
    const val LANGUAGE_LEVEL_DEFAULT = LANGUAGE_LEVEL_BEGINNER
}
