package com.alnetor.library_domain.interop

import com.alnetor.library_domain.BookType
import com.github.terrakok.cicerone.Screen

/**
 * The reader for a material, lent by the app.
 */
fun interface ReaderScreenProvider {
    fun provideReaderScreen(
        materialId: String,
        materialType: BookType,
        needStartAudio: Boolean,
        fromDeeplink: Boolean,
        librarySourcePage: String
    ): Screen
}
