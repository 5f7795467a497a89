/*
 * Declares what the favorites page component needs from an enclosing graph: the repository, the
 * library and favorites features, localized resources, profile and language strings, a level
 * resource provider, a time capsule and a coordinator. The object implementing it is passed to the
 * component factory, and each member becomes a binding the page graph can inject.
 */
package com.alnetor.library.ui.favorites.page.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.di.qualifiers.ActiveProfileQualifier
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface FavoritesPageDependencies {

    fun provideLibraryRepository(): LibraryRepository
    fun provideLibraryFeature(): LibraryFeature
    fun provideLibraryFavoritesFeature(): LibraryFavoritesFeature

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    /**
     * This and the user language provision both return String, so only their qualifiers keep them
     * distinct.
     */
    @ActiveProfileQualifier
    fun provideActiveProfile(): String

    /**
     * Declared as a property; Dagger treats its getter as a provision like the methods around it.
     */
    val languageLevelStringResProvider: LanguageLevelStringResProvider

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    @UserLangQualifier
    fun provideUserLang(): String

    fun provideLibraryCoordinator(): LibraryCoordinator

}
