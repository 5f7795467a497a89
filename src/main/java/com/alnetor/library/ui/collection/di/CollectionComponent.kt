/*
 * Dagger component for the collection screen: its factory binds the catalogue id as a String and
 * takes the parent dependencies, and the component then injects the fragment.
 */
package com.alnetor.library.ui.collection.di

import com.alnetor.library.ui.collection.CollectionFragment
import dagger.BindsInstance
import dagger.Component

@CollectionScope
@Component(
    dependencies = [
        CollectionDependencies::class
    ]
)
internal interface CollectionComponent {

    fun inject(fragment: CollectionFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance catalogueId: String, dependencies: CollectionDependencies): CollectionComponent
    }

}
