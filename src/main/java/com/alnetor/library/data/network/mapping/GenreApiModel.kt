package com.alnetor.library.data.network.mapping

import com.alnetor.library.data.network.models.GenreApiModel
import com.alnetor.library_domain.BookType
import com.alnetor.library_domain.entity.Filter

/**
 * Maps a genre model to Filter.Genre, adding the caller-supplied BookType next to _id, label and
 * origin.
 */
fun GenreApiModel.toEntity(type: BookType): Filter.Genre =
    Filter.Genre(_id, label, type, origin)
