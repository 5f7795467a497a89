/*
 * Declares asynchronous saving and restoring of a single source-page string.
 */
package com.alnetor.library_domain

import io.reactivex.Completable
import io.reactivex.Single

interface LibrarySourcePageStore {

    fun restoreSourcePage(): Single<String>

    fun saveSourcePage(sourcePage: String): Completable
}
