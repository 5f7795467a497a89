package com.alnetor.commondb.language

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The sign-in ways of one language, stored as AuthServiceId names.
 */
@Entity
data class AvailableAuthWaysDb(
    @PrimaryKey val language: String,
    val authServiceIds: List<String>?,
    val order: Int?
)
