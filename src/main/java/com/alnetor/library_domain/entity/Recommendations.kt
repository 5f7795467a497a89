/*
 * Groups recommended articles, books, collections and bookshelves into one result.
 */
package com.alnetor.library_domain.entity

data class Recommendations(
    val articles: List<LibraryMaterial.Article>,
    val books: List<LibraryMaterial.Book>,
    val collections: List<Collection>,
    val bookshelves: List<Bookshelf>,
)
