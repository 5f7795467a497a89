/*
 * Supplies an adapter delegate that inflates a spacer row and, on each bind, sets its height from
 * the item or a default, creating vertical gaps.
 */
@file:JvmName("SpaceAdapterDelegate")

package com.alnetor.recyclerview.adapter.delegates

import com.alnetor.extensions.AndroidExtensions
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.R
import com.alnetor.recyclerview.adapter.models.SpaceAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

private val DEFAULT_HEIGHT = AndroidExtensions.getDpToPx(72)

fun SpaceAdapterDelegate() =
    adapterDelegate<SpaceAdapterItem, IListItem>(R.layout.item_space) {
        bind {
            val layoutParams = itemView.layoutParams
            // A null item height falls back to 72 dp converted to pixels, computed once at file
            // initialization.
            layoutParams.height = item.height ?: DEFAULT_HEIGHT
        }
    }
