/*
 * Base adapter that holds the item list shared by its subclasses. updateItems replaces the whole
 * list and redraws every row. updateSelectItem passes selection changes to the subclass's
 * handleSelectItem.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class WhiteStyleAdapter<VH: RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected val items: MutableList<WhiteStyleItem> = mutableListOf()

    fun updateItems(items: List<WhiteStyleItem>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    fun updateSelectItem(selectItem: List<WhiteStyleItem>) = handleSelectItem(selectItem)

    protected abstract fun handleSelectItem(selectItems: List<WhiteStyleItem>): Boolean

}
