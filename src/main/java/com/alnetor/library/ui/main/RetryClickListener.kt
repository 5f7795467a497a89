/*
 * Sends the fragment a Retry event on every invocation, taking no arguments.
 */
package com.alnetor.library.ui.main

import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class RetryClickListener(private val fragment: LibraryMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.emitUiEvent(UiEvent.Retry)
    }
}
