/*
 * Defines what an enclosing graph must supply before FavoritesContainerComponent can be created.
 * Dagger reads each provision method and the property getter as a binding, so anything the
 * container or its pages inject from the wider library must appear here.
 */
package com.alnetor.library.ui.favorites.container.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface FavoritesContainerDependencies {
    fun provideLibraryCoordinator(): LibraryCoordinator

    fun provideLibraryRepository(): LibraryRepository

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    fun provideLibraryFeature(): LibraryFeature

    val languageLevelStringResProvider: LanguageLevelStringResProvider
}
