/*
 * Converts a recommendations response into domain Recommendations from four optional lists:
 * articles, books, collections and bookshelves. Each item is mapped on its own, failed items are
 * dropped, and a missing list becomes empty. Bookshelf and collection mappers follow the same
 * !!-in-try convention as the book mappers, returning null on failure, but they do not log the
 * error.
 */
package com.alnetor.library.data.network.mapping

import androidx.core.net.toUri
import com.alnetor.library.data.network.models.BookshelfApiModel
import com.alnetor.library.data.network.models.CollectionApiModel
import com.alnetor.library.data.network.models.RecommendationsApiResponse
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Bookshelf
import com.alnetor.library_domain.entity.Collection
import com.alnetor.library_domain.entity.Recommendations

/**
 * The arguments are positional, so their order must match the Recommendations constructor
 * parameters.
 */
fun RecommendationsApiResponse.toEntity(): Recommendations =
    Recommendations(
        articles?.mapNotNull {
            it.toArticleEntity()
        }.orEmpty(),

        books?.mapNotNull {
            it.toBookEntity()
        }.orEmpty(),

        collections?.mapNotNull {
            it.toEntity()
        }.orEmpty(),

        bookshelves?.mapNotNull {
            it.toEntity()
        }.orEmpty()
    )

fun BookshelfApiModel.toEntity(): Bookshelf? =
    try {
        Bookshelf(
            id = id!!,
            title = title!!,
            materials = materials
                ?.mapNotNull {
                    // A shelf keeps only BOOK materials. Articles and items with a null bookType
                    // are dropped one by one without failing the shelf.
                    when (it.bookType) {
                        BookType.BOOK -> it.toBookEntity()
                        else -> null
                    }
                }
                .orEmpty()
        )
    } catch (e: Exception) {
        null
    }

fun CollectionApiModel.toEntity(): Collection? =
    try {
        Collection(
            id = id!!,
            title = title ?: origin!!,
            imageUri = image?.extraLarge?.toUri(),
            materials = materials?.mapNotNull { materialDto ->
                when (materialDto.bookType!!) {
                    BookType.ARTICLE -> materialDto.toArticleEntity()
                    BookType.BOOK -> materialDto.toBookEntity()
                }
            }.orEmpty()
        )
    } catch (e: Exception) {
        null
    }
