/*
 * Turns a catalogue id callback into a CatalogueClicked event emitted through the given fragment.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class CatalogueClickListener(private val fragment: LibraryMainFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.emitUiEvent(UiEvent.CatalogueClicked(id))
    }
}
