/*
 * Decides whether two list items are the same entry across updates. Two carousel items match by
 * id, as do two grid items; any other pair, including a carousel item against a grid item, falls
 * back to the parent rule.
 */
package com.alnetor.memento.presentation.game.adapter.diffcallback

import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class MementoDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is CarouselAdapterItem && newItem is CarouselAdapterItem) {
            oldItem.id == newItem.id
        } else if (oldItem is GridAdapterItem && newItem is GridAdapterItem) {
            oldItem.id == newItem.id
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }
}
