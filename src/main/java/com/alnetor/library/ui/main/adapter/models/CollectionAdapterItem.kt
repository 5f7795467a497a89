/*
 * Immutable list item holding an id, a title and a nullable cover URL; as a data class, equality
 * compares all three fields.
 */
package com.alnetor.library.ui.main.adapter.models

import com.alnetor.recyclerview.IListItem

data class CollectionAdapterItem(
    val id: String,
    val coverUrl: String?,
    val title: String,
) : IListItem
