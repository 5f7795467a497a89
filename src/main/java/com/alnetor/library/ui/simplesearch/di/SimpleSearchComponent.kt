/*
 * Dagger component for the simple search screen that combines parent-supplied dependencies with
 * SimpleSearchModule and injects the fragment.
 */
package com.alnetor.library.ui.simplesearch.di

import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment
import com.alnetor.library_domain.entity.Filter
import dagger.BindsInstance
import dagger.Component

@SimpleSearchScope
@Component(
    dependencies = [SimpleSearchDependencies::class],
    modules = [SimpleSearchModule::class]
)
interface SimpleSearchComponent {

    fun inject(fragment: SimpleSearchFragment)

    @Component.Factory
    interface Factory {
        // Filter and user language are bound as instances here so the module can build the search
        // feature; the language must carry the qualifier to match.
        fun create(
            @BindsInstance filter: Filter,
            @BindsInstance @UserLangQualifier userLang: String,
            dependencies: SimpleSearchDependencies
        ): SimpleSearchComponent
    }
}
