/*
 * An IListItem carrying only an optional height, null by default.
 */
package com.alnetor.recyclerview.adapter.models

import com.alnetor.recyclerview.IListItem

data class SpaceAdapterItem(
    val height: Int? = null,
) : IListItem
