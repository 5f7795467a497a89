/*
 * Contract that a parent supplies so the preview component can reach shared objects: context,
 * localized resources, share support, the time capsule, the repository, the library and rate
 * features, and the coordinator. Dagger reads each provision method, and the libraryShareContent
 * property as well, as a binding available for injection inside MaterialPreviewScope.
 */
package com.alnetor.library.ui.preview.di

import android.content.Context
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.container.feature.LibraryRateFeature
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryShareContent

interface MaterialPreviewDependencies {
    fun provideContext(): Context

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    /**
     * Read by MaterialPreviewTransformer to decide whether a share action is offered.
     */
    val libraryShareContent: LibraryShareContent

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    fun provideLibraryRepository(): LibraryRepository

    fun provideLibraryFeature(): LibraryFeature

    fun provideLanguageLevelStringResProvider(): LanguageLevelStringResProvider

    fun provideLibraryRateFeature(): LibraryRateFeature

    fun provideCoordinator(): LibraryCoordinator
}
