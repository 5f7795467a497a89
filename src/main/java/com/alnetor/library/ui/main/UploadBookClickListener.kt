/*
 * Sends the fragment an UploadBookClicked event on each invocation; it carries no data.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class UploadBookClickListener(private val fragment: LibraryMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.emitUiEvent(UiEvent.UploadBookClicked)
    }
}
