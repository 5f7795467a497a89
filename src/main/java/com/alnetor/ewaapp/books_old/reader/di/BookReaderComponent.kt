/*
 * Dagger component for the book reader that combines BookReaderModule with bindings exposed by
 * three dependency interfaces. It can be built only through its factory. It fills the @Inject
 * fields of the reader activity and three views through members injection, so each must call its
 * inject method before using those fields.
 */
package com.alnetor.ewaapp.books_old.reader.di

import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewaapp.books_old.reader.presentation.BookReaderActivity
import com.alnetor.ewaapp.books_old.reader.presentation.BookRecyclerView
import com.alnetor.ewaapp.books_old.reader.presentation.ReaderSettingsView
import com.alnetor.ewaapp.books_old.reader.selectable.SelectableTextView
import com.alnetor.library_domain.LibrarySourcePageStore

import dagger.BindsInstance
import dagger.Component

/**
 * BookReaderScope makes every scoped provider in BookReaderModule produce one instance per
 * component, so everything injected through the same component shares those instances.
 */
@BookReaderScope
@Component(
    dependencies = [BookReaderDependencies::class, InterceptorProvider::class, RetrofitDependenciesProvider::class],
    modules = [BookReaderModule::class]
)
interface BookReaderComponent {

    fun inject(activity: BookReaderActivity)
    fun inject(view: BookRecyclerView)
    fun inject(view: ReaderSettingsView)
    fun inject(view: SelectableTextView)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: BookReaderDependencies,
            interceptorProvider: InterceptorProvider,
            retrofitDependenciesProvider: RetrofitDependenciesProvider,
            @BindsInstance librarySourcePageStore: LibrarySourcePageStore
        ): BookReaderComponent
    }
}
