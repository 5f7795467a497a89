package com.alnetor.library.domain.entity

/**
 * The filter lists: genres of books, categories (genres of articles) and difficulties.
 */
enum class FilterType {
    GENRES,
    CATEGORIES,
    DIFFICULTIES
}
