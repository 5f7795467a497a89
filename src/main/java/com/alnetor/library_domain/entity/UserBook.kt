package com.alnetor.library_domain.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A book the user uploaded; the server fills title, author and image once it has processed it.
 * timestamp: epoch seconds.
 */
@Parcelize
data class UserBook(
    val id: String,
    val author: String?,
    val timestamp: Long,
    val imageUri: Uri?,
    val progress: Double,
    val title: String?,
    val status: UserBookStatus,
    val fileName: String?,
) : Parcelable
