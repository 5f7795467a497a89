/*
 * Single-method interface that hands out a LibraryCleaner, implementable by a lambda.
 */
package com.alnetor.ewaapp.di.providers

import com.alnetor.library_domain.LibraryCleaner

fun interface LibraryCleanerProvider {

    fun provideLibraryCleaner(): LibraryCleaner

}
