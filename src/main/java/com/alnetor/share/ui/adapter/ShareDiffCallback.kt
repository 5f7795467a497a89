package com.alnetor.share.ui.adapter

import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.share.ui.adapter.model.ShareButtonAdapterItem

/**
 * A share button stays the same item while it shares the same kind of content, so its progress
 * changes in place.
 */
class ShareDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
        if (oldItem is ShareButtonAdapterItem && newItem is ShareButtonAdapterItem) {
            oldItem.shareContent::class == newItem.shareContent::class
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
}
