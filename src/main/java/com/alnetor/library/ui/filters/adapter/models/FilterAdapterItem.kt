package com.alnetor.library.ui.filters.adapter.models

import com.alnetor.recyclerview.IListItem

/**
 * One genre, category or difficulty of the filter list.
 */
data class FilterAdapterItem(
    val id: String,
    val label: String
) : IListItem
