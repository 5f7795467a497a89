package com.alnetor.library_domain.interop

/**
 * Which bookshelves the library shows for a language and profile.
 */
interface BookshelvesParametersProvider {
    fun isBookshelvesEnabled(languageCode: String, activeProfile: String): Boolean

    fun provideBookshelvesIds(languageCode: String, activeProfile: String): List<String>
}
