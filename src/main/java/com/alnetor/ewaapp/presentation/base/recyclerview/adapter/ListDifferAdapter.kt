/*
 * Adapter for IListItem lists that diffs each new list on a background thread with the given item
 * callback and hands rendering to the supplied delegates.
 */
package com.alnetor.ewaapp.presentation.base.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ListDifferAdapter(
    diffCallback: DiffUtil.ItemCallback<IListItem>,
    delegates: Set<AdapterDelegate<out List<IListItem>>>
) : AsyncListDifferDelegationAdapter<IListItem>(diffCallback) {

    init {
        // Starts with an empty list so the adapter has items before any data is submitted.
        items = mutableListOf()
        delegates.forEach {
            // The cast only widens the delegate's list type to the one the manager expects and is
            // unchecked because of erasure.
            @Suppress("UNCHECKED_CAST")
            delegatesManager.addDelegate(it as AdapterDelegate<MutableList<IListItem?>?>)
        }
    }

}
