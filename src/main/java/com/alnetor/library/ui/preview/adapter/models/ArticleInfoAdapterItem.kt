/*
 * Holds an article's optional duration text and the nested action items shown with it.
 */
package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.recyclerview.IListItem

data class ArticleInfoAdapterItem(
    val duration: String?,
    val actions: List<IListItem>
) : IListItem
