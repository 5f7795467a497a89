/*
 * Maps library materials and filter types to book types and reads typed fragment arguments,
 * throwing when the fragment has none.
 */
package com.alnetor.library.utils

import androidx.fragment.app.Fragment
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.LibraryMaterial

fun BookType.Companion.of(libraryMaterial: LibraryMaterial) = when(libraryMaterial) {
    is LibraryMaterial.Article -> BookType.ARTICLE
    is LibraryMaterial.Book -> BookType.BOOK
}

/**
 * Genres and difficulties select books, categories select articles; with no else branch, a new
 * filter type will not compile until mapped.
 */
fun BookType.Companion.of(filterType: FilterType): BookType = when(filterType) {
    FilterType.GENRES, FilterType.DIFFICULTIES -> BookType.BOOK
    FilterType.CATEGORIES -> BookType.ARTICLE
}

inline fun <reified T: FragmentArgs> Fragment.requireTypedArguments()  = ArgumentsHelper.fromBundle<T>(requireArguments())
