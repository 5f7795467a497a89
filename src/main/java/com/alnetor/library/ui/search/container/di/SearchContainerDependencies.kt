/*
 * Declares what the search container's Dagger component needs from outside. Dagger treats each
 * function and the property as a provision, so these six types can be injected in the container's
 * graph without any binding in its module.
 */
package com.alnetor.library.ui.search.container.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface SearchContainerDependencies {

    fun provideLibraryFeature(): LibraryFeature

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    fun provideLibraryCoordinator(): LibraryCoordinator

    fun provideLibraryRepository(): LibraryRepository

    /**
     * A property getter counts as a provision just like the functions above.
     */
    val languageLevelStringResProvider: LanguageLevelStringResProvider
}
