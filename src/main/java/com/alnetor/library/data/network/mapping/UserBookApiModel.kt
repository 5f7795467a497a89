/*
 * Maps a network user-book model to the domain UserBook, turning a blank author or title into null
 * and parsing the image URL into a Uri.
 */
package com.alnetor.library.data.network.mapping

import android.net.Uri
import com.alnetor.library.data.network.models.UserBookApiModel
import com.alnetor.library_domain.entity.UserBook
import com.alnetor.library_domain.entity.UserBookStatus

internal fun UserBookApiModel.toEntity(): UserBook? = try {
    UserBook(
        id = id,
        author = author.takeIf { it.isNotBlank() },
        timestamp = timestamp,
        imageUri = imageUrl?.let(Uri::parse),
        progress = progress,
        status = UserBookStatus.of(state)!!,
        title = title.takeIf { it.isNotBlank() },
        fileName = fileName,
    )
} catch (ex: Exception) {
    // If UserBookStatus.of returns null, the !! throws; that and any other exception make the
    // mapping return null.
    null
}
