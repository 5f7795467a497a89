package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.recyclerview.IListItem

/**
 * The material's description in the preview.
 */
data class DescriptionAdapterItem(
    val text: String
) : IListItem
