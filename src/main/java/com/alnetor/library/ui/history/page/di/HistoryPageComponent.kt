/*
 * Dagger component for one history page. Its factory takes the book type and user language as
 * bound instances, plus the parent's dependencies, and injects the fragment. Objects with the page
 * scope live as long as the component instance.
 */
package com.alnetor.library.ui.history.page.di

import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.ui.history.page.HistoryPageFragment
import com.alnetor.library_domain.BookType
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        HistoryPageDependencies::class
    ],
    modules = [
        HistoryPageModule::class
    ]
)
@HistoryPageScope
interface HistoryPageComponent {
    fun inject(fragment: HistoryPageFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance type: BookType,
            @BindsInstance @UserLangQualifier userLang: String,
            dependencies: HistoryPageDependencies,
        ): HistoryPageComponent
    }
}
