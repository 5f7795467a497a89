/*
 * A RecyclerView adapter over a list of IListItem. It registers every delegate from the given set,
 * and each delegate renders the item types it handles. Setting items replaces the list and redraws
 * it completely.
 */
package com.alnetor.recyclerview

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class BaseAdapter(
        delegates: Set<AdapterDelegate<out List<IListItem>>>
) : ListDelegationAdapter<List<IListItem>>() {

    init {
        items = ArrayList()
        for (delegate in delegates) {
            // The cast adjusts the generic type so the manager accepts the delegate.
            delegatesManager.addDelegate(delegate as AdapterDelegate<List<IListItem>?>)
        }
    }

    override fun setItems(items: List<IListItem>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }

    /**
     * With false, the list is replaced but the view is not told; the caller must notify the
     * adapter itself.
     */
    fun setItems(items: List<IListItem>?, notifyAdapter: Boolean) {
        super.setItems(items)
        if (notifyAdapter) {
            notifyDataSetChanged()
        }
    }
}
