/*
 * A diffing delegation adapter that signals when more items should be loaded. Each time a row is
 * bound near the end of the list, it emits on onNewPageRequiredObservable. Subscribers fetch and
 * submit the next page.
 */
package com.alnetor.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PagingListDifferAdapter(
        diffCallback: DiffUtil.ItemCallback<IListItem>,
        delegates: Set<AdapterDelegate<out List<IListItem>>>
) : AsyncListDifferDelegationAdapter<IListItem>(diffCallback) {
    /**
     * Number of trailing positions that trigger a page request. With 50 items and a threshold of
     * 10, binding position 40 or later emits.
     */
    var remainingItemsThreshold = 10

    /**
     * A PublishSubject emits only to current subscribers and keeps no history. Every qualifying
     * bind emits again, so one page can be requested several times.
     */
    private val onNewPagePublisher = PublishSubject.create<Unit>()
    val onNewPageRequiredObservable: Observable<Unit> = onNewPagePublisher

    init {
        items = ArrayList()

        for (delegate in delegates) {
            delegatesManager.addDelegate(delegate as AdapterDelegate<MutableList<IListItem?>?>)
        }
    }

    /**
     * With 5 items and a threshold of 10, the limit is -5, so every bind emits.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)

        // Request the next page once the bound item is within the threshold of the list end
        if (position >= items.size - remainingItemsThreshold) {
            onNewPagePublisher.onNext(Unit)
        }
    }
}
