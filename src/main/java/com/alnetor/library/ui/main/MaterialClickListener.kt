/*
 * Wraps a material's id and book type into a MaterialClicked event and emits it through the
 * fragment.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent
import com.alnetor.library_domain.BookType

internal class MaterialClickListener(private val fragment: LibraryMainFragment) :
    (String, BookType) -> Unit {
    override fun invoke(id: String, type: BookType) {
        fragment.emitUiEvent(UiEvent.MaterialClicked(id, type))

    }
}
