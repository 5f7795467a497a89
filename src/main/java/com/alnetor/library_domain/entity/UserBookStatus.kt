package com.alnetor.library_domain.entity

/**
 * Where an uploaded book is; names are stored in the cache.
 */
enum class UserBookStatus {
    PROCESSING,
    READY,
    ERROR;

    companion object {
        /**
         * The server's status, in any case; null for one not known here.
         */
        fun of(value: String?): UserBookStatus? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
