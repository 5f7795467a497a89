/*
 * Per-feature Dagger component for the library, built from external feature dependencies and the
 * library module, exposing both the feature API and the container's dependencies.
 */
package com.alnetor.library.di

import com.alnetor.dagger2.PerFeature
import com.alnetor.library.LibraryFeatureApi
import com.alnetor.library.LibraryFeatureDependencies
import com.alnetor.library.ui.container.di.LibraryContainerDependencies
import dagger.Component

@PerFeature
@Component(
    dependencies = [LibraryFeatureDependencies::class],
    modules = [LibraryModule::class]
)
internal interface LibraryComponent : LibraryFeatureApi, LibraryContainerDependencies {

    @Component.Factory
    interface Factory {
        fun create(dependencies: LibraryFeatureDependencies): LibraryComponent
    }
}
