/*
 * Maps the fragment's view state to its list of items, returned exactly as stored.
 */
package com.alnetor.library.ui.main

import com.alnetor.recyclerview.IListItem

internal object ViewStateItems :
    (LibraryMainFragment.ViewState) -> List<IListItem> {

    override fun invoke(state: LibraryMainFragment.ViewState): List<IListItem> {
        return state.items
    }

}
