/*
 * Pairs a language with the language of the active profile.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

data class LanguageSettings(
    val language: Language,
    val activeProfile: Language
)
