/*
 * Lists what the filters component needs from whoever builds it: localized strings, the library
 * repository, the library coordinator and an MVICore time capsule for saved state.
 */
package com.alnetor.library.ui.filters.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator

interface FiltersDependencies {
    fun provideL10nResourcesProvider(): L10nResourcesOverall
    fun provideLibraryRepository(): LibraryRepository
    fun provideLibraryCoordinator(): LibraryCoordinator
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
}
