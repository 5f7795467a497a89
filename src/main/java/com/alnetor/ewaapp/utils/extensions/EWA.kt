/*
 * Picks the languages the native language supports for learning, excluding the native language
 * itself.
 */
package com.alnetor.ewaapp.utils.extensions

import com.alnetor.ewa_core.domain.model.LanguageModel

fun List<LanguageModel>.getSupportedLanguageModelsToLearn(
    currentNativeLang: String
): List<LanguageModel> {
    // If the native code is absent from the list, the result is empty.
    val nativeLanguageModel = find { it.code == currentNativeLang }
        ?: return emptyList()

    return this.filter {
        it.code != currentNativeLang && nativeLanguageModel.supportedProfiles.contains(it.code)
    }
}
