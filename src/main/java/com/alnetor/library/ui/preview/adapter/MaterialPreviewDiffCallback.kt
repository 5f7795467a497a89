/*
 * Tells a list diff whether an old and a new preview item are the same row. Only items of the same
 * type are paired, and each type is matched by one key field. Any other pair falls back to the
 * base EqualsDiffCallback check.
 */
package com.alnetor.library.ui.preview.adapter

import com.alnetor.library.ui.preview.adapter.models.ArticleInfoAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ArticleTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.BookTitleAdapterItem
import com.alnetor.library.ui.preview.adapter.models.DescriptionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ImageAdapterItem
import com.alnetor.library.ui.preview.adapter.models.ReadOrListenAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class MaterialPreviewDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return when {
            // Article info rows and read-or-listen rows always count as the same row whatever
            // their content, so any change to them is matched to the existing row.
            oldItem is ArticleInfoAdapterItem && newItem is ArticleInfoAdapterItem -> true
            oldItem is ArticleTitleAdapterItem && newItem is ArticleTitleAdapterItem -> oldItem.title == newItem.title
            oldItem is BookTitleAdapterItem && newItem is BookTitleAdapterItem -> oldItem.title == newItem.title
            oldItem is DescriptionAdapterItem && newItem is DescriptionAdapterItem -> oldItem.text == newItem.text
            oldItem is ImageAdapterItem && newItem is ImageAdapterItem -> oldItem.imageUrl == newItem.imageUrl
            oldItem is ReadOrListenAdapterItem && newItem is ReadOrListenAdapterItem -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
