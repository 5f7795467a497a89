/*
 * Lists what the search page graph takes from its parent. Dagger treats each method here, and the
 * property's getter too, as a provision method whose result becomes a binding inside the search
 * page component. The implementing object is passed to the factory's create call.
 */
package com.alnetor.library.ui.search.page.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.search.LibrarySearchFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface SearchPageDependencies {
    fun provideLibraryFeature(): LibraryFeature
    fun provideL10nResourcesProvider(): L10nResourcesOverall
    fun provideLibraryCoordinator(): LibraryCoordinator
    fun provideLibraryRepository(): LibraryRepository
    fun provideLibrarySearchFeature(): LibrarySearchFeature
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    /**
     * The property's getter is also a provision method, so this provider can be injected just like
     * the method-based entries above.
     */
    val languageLevelStringResProvider: LanguageLevelStringResProvider
}
