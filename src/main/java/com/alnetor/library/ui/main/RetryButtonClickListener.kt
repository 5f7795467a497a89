/*
 * Emits a Retry UI event through the fragment each time it is invoked.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class RetryButtonClickListener(private val fragment: LibraryMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.emitUiEvent(UiEvent.Retry)
    }
}
