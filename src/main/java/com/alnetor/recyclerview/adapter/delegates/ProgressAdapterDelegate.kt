/*
 * Builds a delegate that renders ProgressAdapterItem entries with the item_progress layout and
 * binds no data; JvmName sets the Java class name to ProgressAdapterDelegate.
 */
@file:JvmName("ProgressAdapterDelegate")

package com.alnetor.recyclerview.adapter.delegates

import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.R
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun ProgressAdapterDelegate(): AdapterDelegate<List<IListItem>> =
    adapterDelegate<ProgressAdapterItem, IListItem>(R.layout.item_progress) { }
