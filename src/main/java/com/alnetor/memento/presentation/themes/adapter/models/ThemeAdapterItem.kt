/*
 * Row data for one theme; only the id identifies it when diffing.
 */
package com.alnetor.memento.presentation.themes.adapter.models

import com.alnetor.recyclerview.IListItem

data class ThemeAdapterItem(
    val id: String,
    val title: String,
    val isFinished: Boolean,
    val imageUrl: String
) : IListItem
