/*
 * Builds the search feature from the parent-supplied time capsule and repository plus the filter
 * and language given to the factory.
 */
package com.alnetor.library.ui.search.page.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Filter
import dagger.Module
import dagger.Provides

@Module
object SearchPageModule {
    /**
     * Because of the scope, one search feature is built per component instance. The qualifier on
     * userLang must match the factory's binding; without it Dagger would look for a plain String
     * binding.
     */
    @SearchPageScope
    @Provides
    @JvmStatic
    fun provideSearchFeature(
        timeCapsule: AndroidTimeCapsule,
        filter: Filter,
        libraryRepository: LibraryRepository,
        @[UserLangQualifier] userLang: String
    ) = SearchFeature(
        timeCapsule,
        filter,
        libraryRepository,
        userLang
    )
}
