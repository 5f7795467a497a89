/*
 * Bundles three lists (languages, auth ways and available functionals) into one immutable value,
 * and equality compares all three.
 */
package com.alnetor.languages.data

import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel

data class LanguageInfo(
    val languages: List<LanguageModel>,
    val authWays: List<AvailableAuthWays>,
    val availableFunctionals: List<AvailableFunctional>
)
