/*
 * Emits a ShowMoreClicked event for the given library section through the fragment each time it is
 * invoked.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent
import com.alnetor.library.ui.main.models.LibrarySection

internal class ShowMoreClickListener(private val fragment: LibraryMainFragment) : (LibrarySection) -> Unit {
    override fun invoke(it: LibrarySection) {
        fragment.emitUiEvent(UiEvent.ShowMoreClicked(it))
    }

}
