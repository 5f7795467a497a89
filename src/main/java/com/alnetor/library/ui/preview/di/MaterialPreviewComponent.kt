/*
 * Dagger component for the material preview screen, created only through its Factory. The factory
 * binds the material id, its BookType and the source page string as instances, and takes
 * everything else from MaterialPreviewDependencies.
 */
package com.alnetor.library.ui.preview.di

import com.alnetor.library.di.qualifiers.SourcePageQualifier
import com.alnetor.library.ui.preview.MaterialPreviewFragment
import com.alnetor.library_domain.BookType
import dagger.BindsInstance
import dagger.Component

@MaterialPreviewScope
@Component(dependencies = [MaterialPreviewDependencies::class], modules = [MaterialPreviewModule::class])
interface MaterialPreviewComponent {
    fun inject(fragment: MaterialPreviewFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance id: String,
            @BindsInstance type: BookType,
            @BindsInstance @SourcePageQualifier librarySourcePage: String,
            dependencies: MaterialPreviewDependencies
        ): MaterialPreviewComponent
    }
}
