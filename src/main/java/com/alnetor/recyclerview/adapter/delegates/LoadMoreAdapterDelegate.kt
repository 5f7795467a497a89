/*
 * Builds a delegate that renders LoadMoreAdapterItem entries from an IListItem list with the
 * item_load_more layout and binds no data.
 */
package com.alnetor.recyclerview.adapter.delegates

import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.R
import com.alnetor.recyclerview.adapter.models.LoadMoreAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun LoadMoreAdapterDelegate(): AdapterDelegate<List<IListItem>> =
    adapterDelegate<LoadMoreAdapterItem, IListItem>(R.layout.item_load_more) { }
