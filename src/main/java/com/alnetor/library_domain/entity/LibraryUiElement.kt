package com.alnetor.library_domain.entity

/**
 * The sections of the library screen, in the order remote config gives.
 */
enum class LibraryUiElement {
    RECOMMENDED_BOOKS,
    RECOMMENDED_ARTICLES,
    COLLECTIONS,
    ARTICLES_BY_GENRES,
    SEPARATOR,
    AUDIOBOOKS,
    BOOKS_GENRES,
    DIFFICULTY,
    FAVORITES,
    HISTORY,
    DOWNLOADS,
    USER_BOOKS,
    BOOKSHELVES;

    companion object
}
