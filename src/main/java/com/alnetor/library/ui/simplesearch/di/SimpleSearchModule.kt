/*
 * Supplies the screen's search feature from the time capsule, repository and the filter and
 * language bound when the component is created.
 */
package com.alnetor.library.ui.simplesearch.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library_domain.entity.Filter
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object SimpleSearchModule {

    /**
     * Scoped, so all injections from one component instance share one SearchFeature and therefore
     * one search state.
     */
    @SimpleSearchScope
    @Provides
    @JvmStatic
    fun provideSearchFeature(
        timeCapsule: AndroidTimeCapsule,
        filter: Filter,
        libraryRepository: LibraryRepository,
        @UserLangQualifier userLang: String
    ) : SearchFeature = SearchFeature(
        timeCapsule = timeCapsule,
        filter = filter,
        libraryRepository = libraryRepository,
        userLang = userLang
    )

}
