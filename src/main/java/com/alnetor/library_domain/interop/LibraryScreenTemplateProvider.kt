package com.alnetor.library_domain.interop

import com.alnetor.library_domain.entity.LibraryUiElement

/**
 * The sections of the library screen, in order, for a language and profile.
 */
interface LibraryScreenTemplateProvider {
    fun provideScreenTemplate(userLang: String, activeProfile: String): List<LibraryUiElement>
}
