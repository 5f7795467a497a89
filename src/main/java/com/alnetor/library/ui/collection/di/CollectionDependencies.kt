/*
 * Contract that a parent component must implement to build the collection graph. Each provision
 * function and the languageLevelStringResProvider property is exposed to CollectionComponent as an
 * injectable type, so the library and recommendations features are taken from the parent rather
 * than constructed in this graph.
 */
package com.alnetor.library.ui.collection.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider

interface CollectionDependencies {

    fun provideCoordinator(): LibraryCoordinator

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    fun provideLibraryRepository(): LibraryRepository

    fun provideLibraryFeature(): LibraryFeature

    fun provideRecommendationsFeature(): RecommendationsFeature

    val languageLevelStringResProvider: LanguageLevelStringResProvider
}
