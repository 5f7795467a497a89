/*
 * Matches filter rows across list updates by id alone; any other pair of items uses the base
 * callback's rule.
 */
package com.alnetor.library.ui.filters.adapter

import com.alnetor.library.ui.filters.adapter.models.FilterAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class FiltersDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is FilterAdapterItem && newItem is FilterAdapterItem) {
            // Two filters with the same id count as one row even if their labels differ.
            oldItem.id == newItem.id
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }
}
