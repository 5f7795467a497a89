/*
 * Maps user books between the domain model and the Room row, storing the status as its enum name.
 */
package com.alnetor.library.data.database.mapping

import androidx.core.net.toUri
import com.alnetor.library.data.database.model.UserBookDbModel
import com.alnetor.library_domain.entity.UserBook
import com.alnetor.library_domain.entity.UserBookStatus

/**
 * status.name produces the 'ERROR' and 'PROCESSING' text that LibraryDao's user book queries
 * compare against.
 */
fun UserBook.toDbModel() = UserBookDbModel(
    id = this.id,
    author = this.author,
    timestamp = this.timestamp,
    imageUri = this.imageUri?.toString(),
    progress = this.progress,
    title = this.title,
    status = this.status.name,
    fileName = this.fileName
)

/**
 * valueOf throws IllegalArgumentException when the stored status is not a current UserBookStatus
 * name.
 */
fun UserBookDbModel.toEntity() = UserBook(
    id = this.id,
    author = this.author,
    timestamp = this.timestamp,
    imageUri = this.imageUri?.toUri(),
    progress = this.progress,
    title = this.title,
    status = UserBookStatus.valueOf(this.status),
    fileName = this.fileName
)
