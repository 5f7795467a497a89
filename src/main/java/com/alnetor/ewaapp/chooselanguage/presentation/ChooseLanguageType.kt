package com.alnetor.ewaapp.chooselanguage.presentation

/**
 * LANGUAGE is the app (user) language, LANGUAGE_TO_LEARN the language being learned.
 */
enum class ChooseLanguageType {
    LANGUAGE,
    LANGUAGE_TO_LEARN
}
