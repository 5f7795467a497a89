/*
 * Declares what the library main screen needs from outside its Dagger component: template,
 * language-level and bookshelf providers, the repository, localization and analytics, the shared
 * features and the coordinator. The component factory takes an implementation, and Dagger exposes
 * its properties and provide methods as bindings for injection.
 */
package com.alnetor.library.ui.main.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.langtoolbar.ui.LangToolbarDelegate
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.ui.container.LibraryCoordinator
import com.alnetor.library.ui.container.feature.BookChooserFeature
import com.alnetor.library_domain.interop.BookshelvesParametersProvider
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider

interface LibraryMainDependencies {

    val libraryScreenTemplateProvider: LibraryScreenTemplateProvider

    /**
     * A function type rather than an instance, so a delegate is obtained by invoking it at the
     * point of use.
     */
    val langToolbarDelegateFactory: () -> LangToolbarDelegate

    val languageLevelStringResProvider: LanguageLevelStringResProvider

    val bookshelvesParametersProvider: BookshelvesParametersProvider

    fun provideLibraryRepository(): LibraryRepository

    fun provideL10nResourcesProvider(): L10nResourcesOverall

    fun provideEventsLogger(): EventLoggerOverall

    /**
     * The feature whose wishes LibraryFeatureMiddleware wraps and gates on premium status.
     */
    fun provideBookChooserFeature(): BookChooserFeature

    /**
     * Both middlewares read its state's isUserPremium and send it LaunchPurchaseFlow wishes.
     */
    fun provideLibraryFeature(): LibraryFeature

    fun provideRecommendationsFeature(): RecommendationsFeature

    fun provideUserBooksFeature(): UserBooksFeature

    fun provideLibraryCoordinator(): LibraryCoordinator

    /**
     * Library type used to save and restore feature state across Android state saving.
     */
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
}
