/*
 * A delegation adapter over IListItem whose new lists are compared with the given item callback,
 * so only changed rows are updated. The delegates are registered once, at construction.
 */
package com.alnetor.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ListDifferAdapter(
        diffCallback: DiffUtil.ItemCallback<IListItem>,
        delegates: Set<AdapterDelegate<out List<IListItem>>>
) : AsyncListDifferDelegationAdapter<IListItem>(diffCallback) {

    init {
        // Starts from an empty list so item lookups work before the first list arrives.
        items = ArrayList()

        for (delegate in delegates) {
            delegatesManager.addDelegate(delegate as AdapterDelegate<MutableList<IListItem?>?>)
        }
    }
}
