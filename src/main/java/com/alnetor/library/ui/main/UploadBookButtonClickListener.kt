/*
 * Emits an UploadBookClicked event through the fragment whenever it is invoked, taking no
 * arguments.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class UploadBookButtonClickListener(private val fragment: LibraryMainFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.emitUiEvent(UiEvent.UploadBookClicked)
    }
}
