/*
 * Lists the tabs of the book and article catalogs, each holding the string resource id for its
 * title.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel

import com.alnetor.ewaapp.R

/**
 *
 * для таб лейаута -> заголовок таб -> через title
 */

enum class BookTab(val titleTab: Int) {
        // catalog
        BOOKS_POPULAR(R.string.books_tab_popular), // popular
        BOOKS_FAVORITE(R.string.books_tab_favorite),
        BOOKS_AUDIO(R.string.books_tab_audiobooks), // audio
        BOOKS_GENRE(R.string.books_tab_genre), // genre
        BOOKS_DIFFICULTY(R.string.books_tab_difficulty),
        BOOKS_HISTORY(R.string.books_tab_history), // history

        //my articles
        ARTICLES_POPULAR(R.string.books_tab_popular),
        /**
         * Article tabs reuse the book tabs' string resources, so both catalogs show the same
         * titles.
         */
        ARTICLES_FAVORITE(R.string.books_tab_favorite),
        ARTICLES_GENRE(R.string.books_tab_genre),
        ARTICLES_HISTORY(R.string.books_tab_history);
}
