/*
 * Dagger component for the filters screen; its factory takes the filter type as a bound instance
 * plus the outside dependencies, and the component injects the fragment.
 */
package com.alnetor.library.ui.filters.di

import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.ui.filters.FiltersFragment
import dagger.BindsInstance
import dagger.Component

@FiltersScope
@Component(
    modules = [FiltersModule::class], dependencies = [FiltersDependencies::class]
)
interface FiltersComponent {

    fun inject(fragment: FiltersFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance type: FilterType,
            dependencies: FiltersDependencies
        ): FiltersComponent
    }
}
