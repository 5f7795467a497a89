/*
 * Outcome of a finished test, defaulting to an unknown level and zero known words.
 */
package com.alnetor.ewaapp.presentation.vocabulary.domain

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel

data class TestResult(val languageLevel: SettingsLanguageLevel = SettingsLanguageLevel.UNKNOWN, val knownWords: Int = 0)
