/*
 * Wires the search page's Dagger graph under its own scope. Parent objects come from the
 * dependencies interface and the search feature from the module, and the result is injected into
 * the fragment.
 */
package com.alnetor.library.ui.search.page.di

import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.ui.search.page.SearchPageFragment
import com.alnetor.library_domain.entity.Filter
import dagger.BindsInstance
import dagger.Component

@[SearchPageScope Component(
    dependencies = [SearchPageDependencies::class],
    modules = [SearchPageModule::class]
)]
interface SearchPageComponent {
    fun inject(fragment: SearchPageFragment)

    @Component.Factory
    interface Factory {
        // The filter and the qualified user language become bindings, so the module's search
        // feature receives exactly these values for this component.
        fun create(
            @BindsInstance filter: Filter,
            @[BindsInstance UserLangQualifier] userLang: String,
            dependencies: SearchPageDependencies
        ): SearchPageComponent
    }
}
