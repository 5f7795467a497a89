/*
 * Converts collections between the domain model and the Room row. Only material ids are stored, so
 * the books are loaded separately and passed in when the entity is rebuilt.
 */
package com.alnetor.library.data.database.mapping

import androidx.core.net.toUri
import com.alnetor.library.data.database.model.CollectionDbModel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library_domain.entity.Collection
import com.alnetor.library_domain.entity.LibraryMaterial

/**
 * The id list goes through toSet, which keeps first-occurrence order and drops duplicate ids.
 */
fun Collection.toDbModel()  =
    CollectionDbModel(
        id = this.id,
        title = this.title,
        imageUri = this.imageUri?.toString(),
        booksIds = materials.map { it.id }.toSet()
    )

/**
 * Sorts the given books into the stored id order. A book whose id is absent from booksIds gets
 * index -1 and sorts first. For example, booksIds [c, a] with materials [a, c] give [c, a].
 */
fun CollectionDbModel.toEntity(materials: List<LibraryDbModel.Book>) =
    Collection(
        id = this.id,
        title = this.title,
        imageUri = this.imageUri?.toUri(),
        materials = materials.map { it.toEntity() }
            .sortedBy { bookIndex: LibraryMaterial.Book ->
                this.booksIds.indexOfFirst { it == bookIndex.id }
            }
    )
