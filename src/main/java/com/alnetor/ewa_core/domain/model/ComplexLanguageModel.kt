/*
 * Bundles the current language, the one to learn, and supported learnable options.
 */
package com.alnetor.ewa_core.domain.model

data class ComplexLanguageModel(
    val currentLanguage: LanguageModel,
    val currentLanguageToLearn: LanguageModel,
    val supportLanguagesToLearn: List<LanguageModel>
)
