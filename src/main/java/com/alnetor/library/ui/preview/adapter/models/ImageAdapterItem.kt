/*
 * Wraps an optional image URL as a list item.
 */
package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.recyclerview.IListItem

data class ImageAdapterItem(
    val imageUrl: String?
) : IListItem
