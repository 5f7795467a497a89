/*
 * Emits a ShowPopupMenuClicked event carrying the item id and the view the menu should anchor to.
 */
package com.alnetor.library.ui.main

import android.view.View
import com.alnetor.library.ui.main.LibraryMainFragment.UiEvent

internal class ShowPopupMenuListener(private val fragment: LibraryMainFragment) :
    (String, View) -> Unit {
    override fun invoke(id: String, anchor: View) {
        fragment.emitUiEvent(UiEvent.ShowPopupMenuClicked(id, anchor))
    }
}
