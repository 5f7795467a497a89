/*
 * Tells the list diff that two articles, or two books, are the same row when their ids match, even
 * if their other fields differ. Any other pair, including a book against an article, falls to the
 * base class check.
 */
package com.alnetor.library.ui.common.adapter

import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class LibraryDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is LibraryAdapterItem.Article && newItem is LibraryAdapterItem.Article) {
            oldItem.id == newItem.id
        } else if (oldItem is LibraryAdapterItem.Book && newItem is LibraryAdapterItem.Book) {
            oldItem.id == newItem.id
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }
}
