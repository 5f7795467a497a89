/*
 * Shows WhiteStyleItem rows in a RecyclerView where any number of rows can be selected at once. A
 * tap is only forwarded to selectCallback. The selection set changes only when the caller passes
 * items to updateSelectItem, which toggles each item and redraws its row. onBindViewHolder then
 * marks the rows whose item is in the set.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnetor.ewaapp.R

class MultipleSelectedOnboardingAdapter(
    private val selectCallback: (item: WhiteStyleItem) -> Unit
) :
    WhiteStyleAdapter<WhiteStyleMultipleSelectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteStyleMultipleSelectionHolder {

        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.onboarding_list_item_vh,
            parent,
            false
        )

        return WhiteStyleMultipleSelectionHolder(rootView)
    }

    /**
     * Membership uses data-class equality, so two items with the same title, icon and tag count as
     * one selection.
     */
    private var selectedItems: MutableList<WhiteStyleItem> = mutableListOf()

    override fun onBindViewHolder(holder: WhiteStyleMultipleSelectionHolder, position: Int) {

        val item = items[position]

        holder.bind(item, selectedItems.contains(item)) {
            selectCallback.invoke(item)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun handleSelectItem(selectItems: List<WhiteStyleItem>): Boolean {

        selectItems.forEach {

            if(selectedItems.contains(it)){
                selectedItems.remove(it)
            } else {
                selectedItems.add(it)
            }

            notifyItemChanged(getPositionByItem(it))
        }

        return true
    }

    private fun getPositionByItem(item: WhiteStyleItem): Int {
        return items.indexOf(item)
    }
}
