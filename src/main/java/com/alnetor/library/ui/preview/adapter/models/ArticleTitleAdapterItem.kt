/*
 * Carries an article's title and optional author as one list item.
 */
package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.recyclerview.IListItem

data class ArticleTitleAdapterItem(
    val author: String?,
    val title: String
) : IListItem
