/*
 * Supplies a list adapter delegate that inflates item_progress for each ProgressAdapterItem entry
 * of an IListItem list.
 */
package com.alnetor.memento.presentation

import com.alnetor.memento.R
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * The empty block binds no data, so every progress row looks the same.
 */
fun ProgressAdapterDelegate()
        : AdapterDelegate<@JvmSuppressWildcards List<IListItem>> =
    adapterDelegateLayoutContainer<ProgressAdapterItem, IListItem>(R.layout.item_progress) { }
