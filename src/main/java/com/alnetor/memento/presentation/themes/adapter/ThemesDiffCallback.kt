/*
 * Makes list diffing treat two theme items as the same entry when their ids match, so a changed
 * title, finish flag or image is not treated as a different row.
 */
package com.alnetor.memento.presentation.themes.adapter

import com.alnetor.memento.presentation.themes.adapter.models.ThemeAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class ThemesDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return when {
            // Only pairs of theme items compare by id; mixed or other item types fall back to the
            // base rule.
            oldItem is ThemeAdapterItem && newItem is ThemeAdapterItem ->
                oldItem.id == newItem.id
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
