/*
 * Shows WhiteStyleItem rows where at most one can be selected. A row tap calls handleSelectItem
 * with that item and notifies selectCallback only if the selection actually changed, so tapping
 * the selected row again does nothing. updateSelectItem uses the same path with the first item of
 * its list, and an empty list clears the selection.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnetor.ewaapp.R

class WhiteStyleRecyclerAdapter(
    private val selectCallback: (item: WhiteStyleItem) -> Unit
) :
    WhiteStyleAdapter<WhiteStyleItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteStyleItemViewHolder {

        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.onboarding_list_item_vh,
            parent,
            false
        )

        return WhiteStyleItemViewHolder(rootView)
    }

    private var selectItem: WhiteStyleItem? = null

    override fun onBindViewHolder(holder: WhiteStyleItemViewHolder, position: Int) {

        val item = items[position]

        holder.bind(item, selectItem == item) {
            if (handleSelectItem(listOf(item))) {
                selectCallback.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun handleSelectItem(selectItems: List<WhiteStyleItem>): Boolean {

        val item = selectItems.firstOrNull()

        if(selectItem != item) {
            val lastSelectedPosition = getPositionByItem(selectItem)

            selectItem = item

            // The old position is read before selectItem changes; when nothing was selected
            // before, indexOf(null) returns -1.
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(getPositionByItem(selectItem))

            return true
        } else {
            return false
        }
    }

    private fun getPositionByItem(item: WhiteStyleItem?): Int {
        return items.indexOf(item)
    }
}
