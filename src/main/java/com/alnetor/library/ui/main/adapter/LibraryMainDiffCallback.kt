/*
 * Decides whether two list items stand for the same entry during diffing. Container items and
 * title-with-icon items match by title alone; every other pair goes to the base callback.
 */
package com.alnetor.library.ui.main.adapter

import com.alnetor.library.ui.main.adapter.models.LibraryContainerAdapterItem
import com.alnetor.library.ui.main.adapter.models.TitleWithIconAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class LibraryMainDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        // A pair of different types fails both checks and falls through to the base callback.
        return when {
            oldItem is LibraryContainerAdapterItem && newItem is LibraryContainerAdapterItem -> {
                oldItem.title == newItem.title
            }
            oldItem is TitleWithIconAdapterItem && newItem is TitleWithIconAdapterItem -> {
                oldItem.title == newItem.title
            }
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
