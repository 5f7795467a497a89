/*
 * Supplies the library screen's list of UI elements for a user language and active profile by
 * delegating straight to the injected template provider, with one instance per library main scope.
 */
package com.alnetor.library.utils

import com.alnetor.library.ui.main.di.LibraryMainScope
import com.alnetor.library_domain.entity.LibraryUiElement
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider
import javax.inject.Inject

@LibraryMainScope
class LibraryScreenTemplateCreator @Inject constructor(
    private val screenTemplateProvider: LibraryScreenTemplateProvider
) {
    fun createLibraryScreenTemplate(userLang: String, activeProfile: String): List<LibraryUiElement> =
        screenTemplateProvider.provideScreenTemplate(userLang, activeProfile)
}
