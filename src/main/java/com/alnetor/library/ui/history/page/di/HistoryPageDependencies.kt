/*
 * Lists what the history page component takes from its parent. Dagger exposes each provision
 * method, and the Kotlin property through its getter, as a binding for the page's injected
 * objects.
 */
package com.alnetor.library.ui.history.page.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface HistoryPageDependencies {
    fun provideLibraryCoordinator(): LibraryCoordinator
    fun provideLibraryFeature(): LibraryFeature
    fun provideLibraryRepository(): LibraryRepository
    fun provideL10nResourcesProvider(): L10nResourcesOverall
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    val languageLevelStringResProvider: LanguageLevelStringResProvider
}
