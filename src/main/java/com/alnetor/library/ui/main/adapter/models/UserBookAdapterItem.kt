/*
 * Immutable list item for one book: a required id, a nullable image URL, title and author, and a
 * processing flag.
 */
package com.alnetor.library.ui.main.adapter.models

import com.alnetor.recyclerview.IListItem

data class UserBookAdapterItem(
    val id: String,
    val imageUrl: String?,
    val title: String?,
    val author: String?,
    val processing: Boolean,
) : IListItem
