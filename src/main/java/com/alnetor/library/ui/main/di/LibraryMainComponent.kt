/*
 * Dagger component for the library main fragment, scoped by LibraryMainScope. Its factory takes
 * the dependencies interface, which supplies the bindings because the listed module declares none.
 */
package com.alnetor.library.ui.main.di

import com.alnetor.library.ui.main.LibraryMainFragment
import dagger.Component

@LibraryMainScope
@Component(
    dependencies = [ LibraryMainDependencies::class ],
    modules = [ LibraryMainModule::class ]
)
interface LibraryMainComponent {

    fun inject(fragment: LibraryMainFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: LibraryMainDependencies): LibraryMainComponent
    }
}
