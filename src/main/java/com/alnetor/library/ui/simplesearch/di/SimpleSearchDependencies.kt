/*
 * Lists what the simple search component takes from its parent graph: localized strings, the time
 * capsule, coordinator, level string provider, library feature and repository.
 */
package com.alnetor.library.ui.simplesearch.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface SimpleSearchDependencies {
    fun provideL10nResourcesProvider(): L10nResourcesOverall
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    fun provideLibraryCoordinator(): LibraryCoordinator
    /**
     * A property instead of a provide method; its getter takes no arguments, so Dagger still reads
     * it as a provision.
     */
    val languageLevelStringResProvider: LanguageLevelStringResProvider
    fun provideLibraryFeature(): LibraryFeature
    fun provideLibraryRepository(): LibraryRepository
}
