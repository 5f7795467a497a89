/*
 * Maps genre and difficulty filters field by field between domain and Room models.
 */
package com.alnetor.library.data.database.mapping

import com.alnetor.library.data.database.model.FilterDbModel
import com.alnetor.library_domain.entity.Filter

fun FilterDbModel.Difficulty.toEntity() =
    Filter.Difficulty(
        id = this.id,
        title = this.title,
        name = this.name
    )

fun Filter.Difficulty.toDbModel() =
    FilterDbModel.Difficulty(
        id = this.id,
        title = this.title,
        name = this.name
    )

/**
 * The row's bookType column becomes the entity's type field; the reverse mapping below does the
 * opposite.
 */
fun FilterDbModel.Genre.toEntity() =
    Filter.Genre(
        id = this.id,
        title = this.title,
        origin = this.origin,
        type = this.bookType
    )

fun Filter.Genre.toDbModel() =
    FilterDbModel.Genre(
        id = this.id,
        title = this.title,
        origin = this.origin,
        bookType = this.type
    )
