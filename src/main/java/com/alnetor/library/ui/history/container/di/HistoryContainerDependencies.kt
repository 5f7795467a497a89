/*
 * Declares what the container component takes from an outer graph. Dagger exposes each provision
 * method to the component, so, for example, the fragment's injected coordinator comes from here.
 */
package com.alnetor.library.ui.history.container.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface HistoryContainerDependencies {
    /**
     * As a Kotlin val this compiles to a getter, which Dagger treats as a provision method.
     */
    val languageLevelStringResProvider: LanguageLevelStringResProvider
    fun provideL10nResourcesProvider(): L10nResourcesOverall
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    fun provideLibraryRepository(): LibraryRepository
    fun provideLibraryCoordinator(): LibraryCoordinator
    fun provideLibraryFeature(): LibraryFeature
}
