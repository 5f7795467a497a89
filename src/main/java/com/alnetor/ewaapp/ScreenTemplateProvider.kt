/*
 * Turns the library tab order from remote config into the list of UI elements the library screen
 * shows, keeping the order given by the config.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.library_domain.entity.LibraryUiElement
import com.alnetor.library_domain.entity.LibraryUiElement.*
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider

/**
 * Holds only the app component API, so nothing is cached between calls.
 */
class ScreenTemplateProvider(
    private val appComponentApi: AppComponentFeatureApi
) : LibraryScreenTemplateProvider {

    /**
     * The config is read on every call, and the user's language and profile select which order
     * applies. Keys match case-insensitively, so ["Books", "foo", "HISTORY"] yields
     * [RECOMMENDED_BOOKS, HISTORY]. An empty config list gives an empty template.
     */
    override fun provideScreenTemplate(userLang: String, activeProfile: String): List<LibraryUiElement> {
        return appComponentApi.remoteConfigUseCase.config().getLibraryTabOrder(userLang, activeProfile)
            .mapNotNull { LibraryUiElement.of(it) }
    }

    // Maps a remote config tab key to a library UI element; unknown keys give null and are skipped.
    private fun LibraryUiElement.Companion.of(value: String): LibraryUiElement? = when {
        "books".equals(value, true) -> RECOMMENDED_BOOKS
        "articles".equals(value, true) -> RECOMMENDED_ARTICLES
        "collections".equals(value, true) -> COLLECTIONS
        "articlesByGenres".equals(value, true) -> ARTICLES_BY_GENRES
        "separator".equals(value, true) -> SEPARATOR
        "audiobooks".equals(value, true) -> AUDIOBOOKS

        "genres".equals(value, true) -> BOOKS_GENRES
        "difficulty".equals(value, true) -> DIFFICULTY
        "favorites".equals(value, true) -> FAVORITES
        "history".equals(value, true) -> HISTORY
        "downloads".equals(value, true) -> DOWNLOADS
        "userBooks".equals(value, true) -> USER_BOOKS
        "bookshelves".equals(value, true) -> BOOKSHELVES
        else -> null
    }

}
