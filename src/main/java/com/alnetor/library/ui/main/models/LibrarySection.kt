/*
 * Fixed set of library section identifiers, whose declaration order sets their ordinals.
 */
package com.alnetor.library.ui.main.models

enum class LibrarySection {
    FAVORITES, ARTICLE_CATEGORIES, BOOKS_GENRES, DIFFICULTIES, AUDIOBOOKS, HISTORY, BOOKS, ARTICLES,
    CATALOGUES, UPLOADED_BOOKS, BOOKSHELF
}
