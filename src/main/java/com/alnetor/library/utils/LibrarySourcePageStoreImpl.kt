/*
 * Stores one string, the library source page, in a private SharedPreferences file and reads it
 * back. Both are Rx streams that run the disk work on the IO scheduler and deliver results on the
 * main thread.
 */
package com.alnetor.library.utils

import android.content.Context
import androidx.core.content.edit
import com.alnetor.extensions.empty
import com.alnetor.library_domain.LibrarySourcePageStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LibrarySourcePageStoreImpl @Inject constructor(context: Context) : LibrarySourcePageStore{

    private val pref = context.getSharedPreferences("LibrarySourcePageStoreImpl", Context.MODE_PRIVATE)

    companion object {
        const val LIBRARY_SOURCE_PAGE = "library_source_page"
    }

    override fun saveSourcePage(sourcePage: String): Completable =
        Completable.fromAction {
            // commit = true writes synchronously, so the Completable completes only after the
            // value is on disk; this blocks the io() thread, not the main one.
            pref.edit(commit = true) {
                putString(LIBRARY_SOURCE_PAGE, sourcePage)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun restoreSourcePage(): Single<String> =
        Single.fromCallable {
            // A missing key yields String.empty, so the Single emits a non-null value rather than
            // an error.
            pref.getString(LIBRARY_SOURCE_PAGE, String.empty) ?: String.empty
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
