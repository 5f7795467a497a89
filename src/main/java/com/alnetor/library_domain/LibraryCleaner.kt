package com.alnetor.library_domain

import io.reactivex.Completable

/**
 * Wipes what the library keeps locally (on sign-out).
 */
interface LibraryCleaner {
    fun clearLibrary(): Completable
}
