/*
 * Wraps the clicked user material's id in a UserMaterialClicked event and emits it via the
 * fragment.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class UserMaterialClickListener(private val fragment: LibraryMainFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.emitUiEvent(UiEvent.UserMaterialClicked(it))
    }
}
